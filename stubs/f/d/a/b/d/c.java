// Stand-in for com.google.android.gms.dynamic.LifecycleDelegate under its shrunk name (Google Play services):
// what a MapView's lifecycle helper hands its lifecycle calls to.
package f.d.a.b.d;

public interface c {
    void onLowMemory();
}
