// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks): the result of an asynchronous
// call, completed through TaskCompletionSource. Listeners run on the main looper: at once when added on
// the main thread to a task that is already complete (or when the task completes on the main thread),
// otherwise posted to it.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException();
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnSuccessListener(f.d.a.b.k.h<? super TResult> listener) {
        whenDone(() -> {
            if (isSuccessful()) listener.c(result);
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> {
            Exception e = getException();
            if (e != null) listener.onFailure(e);
        });
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        whenDone(() -> {
            if (isCanceled()) listener.onCanceled();
        });
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    boolean setResult(TResult value) {
        return finish(value, null, false);
    }

    boolean setException(Exception e) {
        if (e == null) throw new NullPointerException("Exception must not be null");
        return finish(null, e, false);
    }

    boolean cancel() {
        return finish(null, null, true);
    }

    private boolean finish(TResult value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            runOnMain(r);
        }
        return true;
    }

    private void whenDone(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        runOnMain(r);
    }

    private static void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    /** Thrown by getResult() of a canceled task. */
    static final class CancellationException extends IllegalStateException {
        CancellationException() {
            super("Task was canceled");
        }
    }
}
