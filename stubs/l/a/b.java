// Stand-in for dagger.android.DispatchingAndroidInjector under its shrunk name. The real class is
// final with a package-private constructor, so this injector holds one, made by
// DispatchingAndroidInjector_Factory.newInstance from the same two maps, and hands on to it.
package l.a;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

public final class b<T> implements a<T> {
    private final DispatchingAndroidInjector<T> injector;

    public b(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithClassKeys,
            Map<String, Provider<AndroidInjector.Factory<?>>> injectorFactoriesWithStringKeys) {
        this.injector = DispatchingAndroidInjector_Factory.newInstance(
                injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys);
    }

    @Override
    public void a(T instance) {
        injector.inject(instance);
    }
}
