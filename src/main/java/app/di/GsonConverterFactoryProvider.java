package app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonConverterFactoryProvider implements Provider {

    public final NetworkModule module;

    public final Provider<Gson> gsonProvider;

    public GsonConverterFactoryProvider(NetworkModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        Gson gson = gsonProvider.get();
        return new t.i0.a.a(gson);
    }
}
