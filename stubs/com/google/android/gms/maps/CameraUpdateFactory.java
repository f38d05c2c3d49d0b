// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Play services maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) throw new NullPointerException("latLng");
        return new CameraUpdate(new CameraUpdate.Change(latLng, zoom));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        if (latLng == null) throw new NullPointerException("latLng");
        return new CameraUpdate(new CameraUpdate.Change(latLng, Float.NaN));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(new CameraUpdate.Change(null, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change(position.target, position.zoom));
    }
}
