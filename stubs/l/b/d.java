// Stand-in for dagger.internal.MapProviderFactory under its shrunk name: the map of providers is
// handed on to MapProviderFactory.builder(...).put(...).build(), which this provider serves.
package l.b;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;

public final class d<K, V> implements Factory<Map<K, Provider<V>>> {
    private final MapProviderFactory<K, V> factory;

    /** The second argument is the constructor marker of the shrunk original; pass null. */
    public d(Map<K, Provider<V>> contributingMap, Object marker) {
        MapProviderFactory.Builder<K, V> builder = MapProviderFactory.builder(contributingMap.size());
        for (Map.Entry<K, Provider<V>> entry : contributingMap.entrySet()) {
            builder.put(entry.getKey(), entry.getValue());
        }
        this.factory = builder.build();
    }

    @Override
    public Map<K, Provider<V>> get() {
        return factory.get();
    }
}
