// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps, which cannot run here): the
// real name of the shrunk f.d.a.b.h.b, which keeps the map in memory and holds the members and test hooks
// (performMapClick, performMarkerClick, getMarkers, getCircles). The listener interface here extends the
// shrunk one, so the map takes either.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class GoogleMap extends f.d.a.b.h.b {
    public interface OnMapClickListener extends f.d.a.b.h.b.b_2 {
        void onMapClick(LatLng latLng);

        @Override
        default void a(LatLng latLng) {
            onMapClick(latLng);
        }
    }
}
