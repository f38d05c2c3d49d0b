/*
 * Wraps the Gson from the given provider in a Retrofit converter factory, so request and response
 * bodies follow that Gson's settings, such as its date format.
 */
package app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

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
        return GsonConverterFactory.create(gson);
    }
}
