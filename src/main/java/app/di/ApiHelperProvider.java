/*
 * Builds the GoalApi client from three providers: the HTTP client, the Gson converter factory and
 * the RxJava 2 call adapter factory. Each get pulls values from those providers and builds a new
 * Retrofit instance, so any sharing comes from the providers passed in. AppComponent does not wrap
 * this provider in doubleCheck.
 */
package app.di;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import app.api.GoalApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiHelperProvider implements Provider {

    public final NetworkModule module;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<GsonConverterFactory> converterFactoryProvider;

    public final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

    public ApiHelperProvider(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    @Override
    public Object get() {
        OkHttpClient client = clientProvider.get();
        GsonConverterFactory converterFactory = converterFactoryProvider.get();
        RxJava2CallAdapterFactory callAdapterFactory = callAdapterFactoryProvider.get();
        // Retrofit rejects a base URL that does not end in a slash; the relative endpoint paths
        // declared in GoalApi are resolved against it.
        Object api = new Retrofit.Builder().baseUrl("http://203.0.113.10:3000/API/").client(client)
                .addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory)
                .build().create(GoalApi.class);
        return (GoalApi) api;
    }
}
