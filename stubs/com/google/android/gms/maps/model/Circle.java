// Stand-in for com.google.android.gms.maps.model.Circle (Google Play services maps): the real name of the
// shrunk f.d.a.b.h.h.b, which holds the state; the map hands out Circle objects under both names.
package com.google.android.gms.maps.model;

public final class Circle extends f.d.a.b.h.h.b {
    public Circle(f.d.a.b.h.h.b.Delegate delegate) {
        super(delegate);
    }
}
