package app.di;

import javax.inject.Provider;

public final class HttpLoggingProvider implements Provider {

    public final NetworkModule module;

    public HttpLoggingProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        r.r0.a logger = new r.r0.a(null, 1);
        // Logging level: nothing is logged
        logger.b_3 = r.r0.a.a_2.NONE;
        return logger;
    }
}
