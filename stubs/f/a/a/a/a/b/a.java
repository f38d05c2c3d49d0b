// Stand-in for dagger.internal.DaggerCollections under its shrunk name: c(n) hands on to
// newLinkedHashMapWithExpectedSize(n).
package f.a.a.a.a.b;

import java.util.LinkedHashMap;

import dagger.internal.DaggerCollections;

public final class a {
    private a() {
    }

    public static <K, V> LinkedHashMap<K, V> c(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }
}
