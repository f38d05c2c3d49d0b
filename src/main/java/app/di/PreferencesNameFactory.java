/*
 * Supplies the fixed string that AppComponent passes as the preferences name to the
 * shared-preferences store factory.
 */
package app.di;

import javax.inject.Provider;

public final class PreferencesNameFactory implements Provider {

    public final AppModule module;

    public PreferencesNameFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return "deneme_preferences";
    }
}
