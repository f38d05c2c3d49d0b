package app.di;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import r.e0;

public final class OkHttpClientProvider implements Provider {

    public final NetworkModule module;

    public final Provider<r.r0.a> loggerProvider;

    public final Provider<r.d> cacheProvider;

    public OkHttpClientProvider(NetworkModule module, Provider<r.r0.a> loggerProvider, Provider<r.d> cacheProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        r.r0.a logger = loggerProvider.get();
        r.d cache = cacheProvider.get();
        e0.a builder = new e0().e();
        builder.f = true;
        builder.c_3.add(logger);
        builder.k = cache;
        TimeUnit unit = TimeUnit.SECONDS;
        // 60 second timeouts
        builder.y = r.q0.c.b("timeout", 60L, unit);
        builder.z = r.q0.c.b("timeout", 60L, unit);
        return new e0(builder);
    }
}
