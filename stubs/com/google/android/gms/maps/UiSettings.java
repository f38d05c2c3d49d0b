// Stand-in for com.google.android.gms.maps.UiSettings (Google Play services maps): the real name of the
// shrunk f.d.a.b.h.f_2, which holds the switches.
package com.google.android.gms.maps;

public final class UiSettings extends f.d.a.b.h.f_2 {
}
