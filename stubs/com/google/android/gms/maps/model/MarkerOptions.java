// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Play services maps): the real name of
// the shrunk f.d.a.b.h.h.e, which holds the options and the builder methods.
package com.google.android.gms.maps.model;

public final class MarkerOptions extends f.d.a.b.h.h.e {
}
