// Stand-in for dagger.android.AndroidInjector under its shrunk name: it is the real
// AndroidInjector (inject hands on to the shrunk a), and a_2 is the real AndroidInjector.Factory
// (create hands on to the shrunk a), so dagger's DispatchingAndroidInjector runs these injectors.
package l.a;

import dagger.android.AndroidInjector;

public interface a<T> extends AndroidInjector<T> {
    void a(T instance);

    @Override
    default void inject(T instance) {
        a(instance);
    }

    interface a_2<T> extends AndroidInjector.Factory<T> {
        a<T> a(T instance);

        @Override
        default AndroidInjector<T> create(T instance) {
            return a(instance);
        }
    }
}
