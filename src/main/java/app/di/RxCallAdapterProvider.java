package app.di;

import javax.inject.Provider;

public final class RxCallAdapterProvider implements Provider{

    public final NetworkModule module;

    public RxCallAdapterProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new t.h0.a.h(null, false);
    }
}
