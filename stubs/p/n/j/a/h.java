// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: it is the real
// SuspendLambda (so kotlinx.coroutines' launch starts it), with the shrunk members handing on:
// invokeSuspend -> h(result), create(value, completion) -> g(value, completion). The launched
// coroutine hands create() its own CoroutineScope and Continuation; they are presented under the
// shrunk types (i.a.z, p.n.d) that the code casts them to, each handing on to the library object.
package p.n.j.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import p.k_2;
import p.n.d;

public abstract class h extends SuspendLambda implements d<Object> {

    @SuppressWarnings("unchecked")
    public h(int arity, d completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** The lambda's body (invokeSuspend). */
    public abstract Object h(Object result);

    /** A fresh copy of the lambda bound to value and completion (create). */
    public abstract d<k_2> g(Object value, d<?> completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object receiver = value instanceof CoroutineScope && !(value instanceof i.a.z)
                ? new Scope((CoroutineScope) value) : value;
        d<?> shrunk = completion instanceof d ? (d<?>) completion : new Completion(completion);
        return (Continuation) g(receiver, shrunk);
    }

    /** Presents a library CoroutineScope (the launched coroutine) under the shrunk type. */
    private static final class Scope implements i.a.z {
        private final CoroutineScope delegate;

        Scope(CoroutineScope delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return delegate.getCoroutineContext();
        }
    }

    /** Presents a library continuation (the launched coroutine) under the shrunk type. */
    private static final class Completion implements d<Object> {
        private final Continuation<Object> delegate;

        @SuppressWarnings("unchecked")
        Completion(Continuation<?> delegate) {
            this.delegate = (Continuation<Object>) delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
