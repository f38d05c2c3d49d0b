// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services maps): extends the shrunk
// f.d.a.b.h.d, so MapView and SupportMapFragment take either; the maps handed out are GoogleMap objects.
package com.google.android.gms.maps;

public interface OnMapReadyCallback extends f.d.a.b.h.d {
    void onMapReady(GoogleMap googleMap);

    @Override
    default void v(f.d.a.b.h.b map) {
        onMapReady((GoogleMap) map);
    }
}
