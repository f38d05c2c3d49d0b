// Stand-in for dagger.internal.DoubleCheck under its shrunk name: hands on to
// DoubleCheck.provider, so the wrapped provider's value is made once.
package l.b;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class b<T> implements Provider<T> {
    private final Provider<T> provider;

    public b(Provider<T> delegate) {
        this.provider = DoubleCheck.provider(delegate);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
