// Stand-in for com.google.android.gms.tasks.OnSuccessListener under its shrunk name (Google Play services
// tasks): c(result) is onSuccess. The real-named OnSuccessListener extends this, and Task takes either.
package f.d.a.b.k;

public interface h<TResult> {
    void c(TResult result);
}
