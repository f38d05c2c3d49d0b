// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Google Play services tasks): extends the
// shrunk f.d.a.b.k.h, so Task.addOnSuccessListener takes either.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> extends f.d.a.b.k.h<TResult> {
    void onSuccess(TResult result);

    @Override
    default void c(TResult result) {
        onSuccess(result);
    }
}
