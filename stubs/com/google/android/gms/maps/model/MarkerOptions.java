// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Play services maps): the real name of
// the shrunk f.d.a.b.h.h.e, with the builder methods typed as MarkerOptions.
package com.google.android.gms.maps.model;

public final class MarkerOptions extends f.d.a.b.h.h.e {
    @Override public MarkerOptions position(LatLng position) { super.e(position); return this; }
    @Override public MarkerOptions title(String title) { super.title(title); return this; }
    @Override public MarkerOptions snippet(String snippet) { super.snippet(snippet); return this; }
    @Override public MarkerOptions visible(boolean visible) { super.visible(visible); return this; }
}
