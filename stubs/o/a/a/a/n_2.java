// Stand-in for the shrunk Kotlin stdlib helpers the billing code calls (facade methods merged
// under one name): E = kotlin.ResultKt.throwOnFailure, u = kotlin.collections.CollectionsKt.listOf.
package o.a.a.a;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    /** ResultKt.throwOnFailure */
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> u(T element) {
        return CollectionsKt.listOf(element);
    }
}
