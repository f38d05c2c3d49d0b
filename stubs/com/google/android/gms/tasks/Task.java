// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks): the result of an asynchronous
// call. Every task here is made complete with a result (Tasks.forResult), as no stand-in call fails or is
// canceled, so failure and cancel listeners are never called. A success listener runs on the main looper:
// at once when added on the main thread, otherwise posted to it.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;

    Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(f.d.a.b.k.h<? super TResult> listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.c(result);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.c(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }
}
