// Stand-in for com.google.android.gms.maps.model.CircleOptions (Google Play services maps): the real name of
// the shrunk f.d.a.b.h.h.c, with the builder methods typed as CircleOptions.
package com.google.android.gms.maps.model;

public final class CircleOptions extends f.d.a.b.h.h.c {
    @Override public CircleOptions center(LatLng center) { super.center(center); return this; }
    @Override public CircleOptions radius(double radius) { super.radius(radius); return this; }
    @Override public CircleOptions strokeColor(int color) { super.strokeColor(color); return this; }
    @Override public CircleOptions fillColor(int color) { super.fillColor(color); return this; }
    @Override public CircleOptions strokeWidth(float width) { super.strokeWidth(width); return this; }
    @Override public CircleOptions visible(boolean visible) { super.visible(visible); return this; }
}
