// Stand-in for the shrunk Kotlin stdlib helpers the billing code calls (facade methods merged
// under one name): E = kotlin.ResultKt.throwOnFailure.
package o.a.a.a;

import kotlin.ResultKt;

public final class n_2 {
    private n_2() {
    }

    /** ResultKt.throwOnFailure */
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
