/*
 * Creates an OkHttp disk cache in the directory from the given provider; since each get makes a
 * new Cache, AppComponent wraps this provider so that one cache is shared.
 */
package app.di;

import java.io.File;

import javax.inject.Provider;

public final class CacheProvider implements Provider {

    public final NetworkModule module;

    public final Provider<File> fileProvider;

    public CacheProvider(NetworkModule module, Provider<File> fileProvider) {
        this.module = module;
        this.fileProvider = fileProvider;
    }

    @Override
    public Object get() {
        File file = fileProvider.get();
        // 10 MB HTTP cache
        return new okhttp3.Cache(file, 10485760);
    }
}
