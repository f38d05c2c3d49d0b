// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps): the real name of the
// shrunk f.d.a.b.h.h.d, which holds the state; the map hands out Marker objects under both names.
package com.google.android.gms.maps.model;

public final class Marker extends f.d.a.b.h.h.d {
    public Marker(f.d.a.b.h.h.d.Delegate delegate) {
        super(delegate);
    }
}
