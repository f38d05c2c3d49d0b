/*
 * Provider that, on every get() call, takes a fresh Context and preference file name from its two
 * providers and constructs a new SharedPrefsStore from them.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class SharedPrefsStoreFactory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<String> prefNameProvider;

    public SharedPrefsStoreFactory(Provider<Context> contextProvider, Provider<String> prefNameProvider) {
        this.contextProvider = contextProvider;
        this.prefNameProvider = prefNameProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        String prefFileName = this.prefNameProvider.get();
        return new SharedPrefsStore(context, prefFileName);
    }
}
