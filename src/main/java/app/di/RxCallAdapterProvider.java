/*
 * Creates the RxJava 2 call adapter factory that lets GoalApi methods return Rx types;
 * AppComponent caches one instance of it.
 */
package app.di;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxCallAdapterProvider implements Provider{

    public final NetworkModule module;

    public RxCallAdapterProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return RxJava2CallAdapterFactory.create();
    }
}
