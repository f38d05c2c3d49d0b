// Stand-in for kotlin.Unit under its shrunk name. kotlin.Unit is a final object, so this is a
// separate singleton: only the purchase check's coroutine (PurchaseProcessingJob and the
// SuspendLambda stand-in p.n.j.a.h) uses it, as its return value; no Kotlin code receives it where
// a kotlin.Unit is required.
package p;

public final class k_2 {
    /** The single value (kotlin.Unit.INSTANCE). */
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
