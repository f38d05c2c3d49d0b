// Stand-in for dagger.internal.InstanceFactory under its shrunk name: hands on to
// InstanceFactory.create.
package l.b;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class c<T> implements Factory<T> {
    private final Factory<T> factory;

    public c(T instance) {
        this.factory = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return factory.get();
    }
}
