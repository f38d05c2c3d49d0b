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

import r.a0;
import r.e0;

import t.b0;
import t.c0;
import t.t_2;
import t.x;

public final class ApiHelperProvider implements Provider {

    public final NetworkModule module;

    public final Provider<e0> clientProvider;

    public final Provider<t.i0.a.a> converterFactoryProvider;

    public final Provider<t.h0.a.h> callAdapterFactoryProvider;

    public ApiHelperProvider(NetworkModule module, Provider<e0> clientProvider, Provider<t.i0.a.a> converterFactoryProvider, Provider<t.h0.a.h> callAdapterFactoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    }

    @Override
    public Object get() {
        e0 client = clientProvider.get();
        t.i0.a.a converterFactory = converterFactoryProvider.get();
        t.h0.a.h callAdapterFactory = callAdapterFactoryProvider.get();
        x platform = x.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        a0.a urlBuilder = new a0.a();
        urlBuilder.e(null, "http://203.0.113.10:3000/API/");
        a0 baseUrl = urlBuilder.b();
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(converterFactory);
        callAdapterFactories.add(callAdapterFactory);
        Executor callbackExecutor = platform.a();
        // Platform default call adapters come after the configured ones
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        t.i_2 defaultCallAdapterFactory = new t.i_2(callbackExecutor);
        allCallAdapterFactories.addAll(platform.a ? Arrays.asList(new t.e.a[]{t.g.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Built-in converters first, then the configured ones, then platform defaults
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverterFactories.add(new t.c());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
        c0 retrofit = new c0(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        if (!GoalApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(GoalApi.class);
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                if (type != GoalApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(GoalApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, type.getInterfaces());
        }
        if (retrofit.f) {
            x currentPlatform = x.c;
            for (Method method : GoalApi.class.getDeclaredMethods()) {
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        Object api = Proxy.newProxyInstance(GoalApi.class.getClassLoader(), new Class[]{GoalApi.class},
                new b0(retrofit, GoalApi.class));
        return (GoalApi) api;
    }
}
