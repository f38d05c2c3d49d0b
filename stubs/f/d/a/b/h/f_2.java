// Stand-in for com.google.android.gms.maps.UiSettings under its shrunk name (Google Play services maps): the
// map's UI switches kept in memory. Shrunk setters, in the real class's declaration order:
// a zoom controls, b compass, c my-location button, d indoor level picker, e map toolbar,
// f scroll gestures, g zoom gestures, h tilt gestures, i rotate gestures.
package f.d.a.b.h;

public class f_2 {
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean indoorLevelPickerEnabled = true;
    private boolean mapToolbarEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    public void a(boolean enabled) { setZoomControlsEnabled(enabled); }
    public void b(boolean enabled) { setCompassEnabled(enabled); }
    public void c(boolean enabled) { setMyLocationButtonEnabled(enabled); }
    public void d(boolean enabled) { setIndoorLevelPickerEnabled(enabled); }
    public void e(boolean enabled) { setMapToolbarEnabled(enabled); }
    public void f(boolean enabled) { setScrollGesturesEnabled(enabled); }
    public void g(boolean enabled) { setZoomGesturesEnabled(enabled); }
    public void h(boolean enabled) { setTiltGesturesEnabled(enabled); }
    public void i(boolean enabled) { setRotateGesturesEnabled(enabled); }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPickerEnabled = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public boolean isCompassEnabled() { return compassEnabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPickerEnabled; }
    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
}
