// Stand-in for com.google.android.gms.maps.UiSettings under its shrunk name (Google Play services maps): the
// map's UI switches. Shrunk setters, in the real class's declaration order: a zoom controls, b compass,
// c my-location button, d indoor level picker, e map toolbar, f scroll gestures, g zoom gestures,
// h tilt gestures, i rotate gestures. Only the switches that can be read back (compass, my-location
// button, map toolbar) are kept; the in-memory map draws no controls and takes no gestures.
package f.d.a.b.h;

public class f_2 {
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean mapToolbarEnabled = true;

    public void a(boolean enabled) { }
    public void b(boolean enabled) { setCompassEnabled(enabled); }
    public void c(boolean enabled) { setMyLocationButtonEnabled(enabled); }
    public void d(boolean enabled) { }
    public void e(boolean enabled) { setMapToolbarEnabled(enabled); }
    public void f(boolean enabled) { }
    public void g(boolean enabled) { }
    public void h(boolean enabled) { }
    public void i(boolean enabled) { }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
}
