/*
 * Creates the interceptor that AppComponent caches and adds to the HTTP client; changing its level
 * here changes logging for every request that client sends.
 */
package app.di;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingProvider implements Provider {

    public final NetworkModule module;

    public HttpLoggingProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // Logging level: nothing is logged
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        return logger;
    }
}
