// Stand-in for kotlin.jvm.functions.Function2 under its shrunk name: it is the real Function2, with
// the shrunk e(a, b) as the method implementors write and invoke handing on to it. e is declared on
// Object, as the implementors declare it (the erased form of invoke), and so the Function2 view
// takes Object arguments too: a p_2<z, d<k_2>, Object> is then accepted where kotlinx.coroutines
// asks for a Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>.
package p.p.b;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<Object, Object, R> {
    Object e(Object first, Object second);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(Object first, Object second) {
        return (R) e(first, second);
    }
}
