// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services maps): what MapView and
// SupportMapFragment hand their in-memory GoogleMap to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
