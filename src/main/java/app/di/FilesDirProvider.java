/*
 * Resolves the app's private files directory from the context provider; AppComponent caches the
 * result and uses it as the HTTP cache location.
 */
package app.di;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class FilesDirProvider implements Provider {

    public final NetworkModule module;

    public final Provider<Context> contextProvider;

    public FilesDirProvider(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        File filesDir = context.getFilesDir();
        return filesDir;
    }
}
