// Stand-in for com.google.android.gms.maps.model.CircleOptions (Google Play services maps): the real name of
// the shrunk f.d.a.b.h.h.c, which holds the options and the builder methods.
package com.google.android.gms.maps.model;

public final class CircleOptions extends f.d.a.b.h.h.c {
}
