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

public final class ApiHelperProvider implements Provider {

    public final NetworkModule module;

    public final Provider<OkHttpClient> clientProvider;

    public final Provider<t.i0.a.a> converterFactoryProvider;

    public final Provider<t.h0.a.h> callAdapterFactoryProvider;

    public ApiHelperProvider(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<t.i0.a.a> converterFactoryProvider, Provider<t.h0.a.h> callAdapterFactoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    @Override
    public Object get() {
        OkHttpClient client = clientProvider.get();
        t.i0.a.a converterFactory = converterFactoryProvider.get();
        t.h0.a.h callAdapterFactory = callAdapterFactoryProvider.get();
        Object api = new Retrofit.Builder().baseUrl("http://203.0.113.10:3000/API/").client(client)
                .addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory)
                .build().create(GoalApi.class);
        return (GoalApi) api;
    }
}
