// Stand-in for kotlin.coroutines.Continuation under its shrunk name: it is the real Continuation.
package p.n;

import kotlin.coroutines.Continuation;

public interface d<T> extends Continuation<T> {
}
