/*
 * Builds the HTTP client from the logger and cache providers, adding the logger as an application
 * interceptor and the cache as its response store. AppComponent caches the result, so the API
 * object is built on one client.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Provider {

    public final NetworkModule module;

    public final Provider<HttpLoggingInterceptor> loggerProvider;

    public final Provider<okhttp3.Cache> cacheProvider;

    public OkHttpClientProvider(NetworkModule module, Provider<HttpLoggingInterceptor> loggerProvider, Provider<okhttp3.Cache> cacheProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        HttpLoggingInterceptor logger = loggerProvider.get();
        okhttp3.Cache cache = cacheProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Lets OkHttp retry a request after certain connection failures.
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(logger);
        builder.cache(cache);
        TimeUnit unit = TimeUnit.SECONDS;
        // 60 second timeouts
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        // The write timeout is not set here, so OkHttp's default applies.
        return builder.build();
    }
}
