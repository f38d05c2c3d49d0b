/*
 * Returns the shared-preferences store from the given provider unchanged, under the preferences
 * helper type; AppComponent caches it so that one store is shared.
 */
package app.di;

import app.prefs.SharedPrefsStore;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements Provider {

    public final AppModule module;

    public final Provider<SharedPrefsStore> helperProvider;

    public PreferencesHelperFactory(AppModule module, Provider<SharedPrefsStore> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        SharedPrefsStore helper = helperProvider.get();
        return helper;
    }
}
