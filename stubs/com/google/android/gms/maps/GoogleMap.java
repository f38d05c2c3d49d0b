// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps, which cannot run here): the
// real name of the shrunk f.d.a.b.h.b, which keeps the map in memory and holds the members and test hooks
// (performMapClick, performMarkerClick, getMarkers, getCircles, getPadding). The listener interfaces here
// extend the shrunk ones, so the map takes either.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class GoogleMap extends f.d.a.b.h.b {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public GoogleMap() {
    }

    public interface OnMapClickListener extends f.d.a.b.h.b.b_2 {
        void onMapClick(LatLng latLng);

        @Override
        default void a(LatLng latLng) {
            onMapClick(latLng);
        }
    }

    public interface OnMarkerClickListener extends f.d.a.b.h.b.d {
        boolean onMarkerClick(Marker marker);

        @Override
        default boolean f(f.d.a.b.h.h.d marker) {
            return onMarkerClick((Marker) marker);
        }
    }

    public interface CancelableCallback extends f.d.a.b.h.b.a {
        void onFinish();

        void onCancel();

        @Override
        default void a() {
            onFinish();
        }

        @Override
        default void b() {
            onCancel();
        }
    }
}
