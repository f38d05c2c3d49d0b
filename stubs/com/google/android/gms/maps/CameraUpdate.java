// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps): a camera move for the
// in-memory map. Field a (its wrapped change, as in the real class) is what the map's delegate w0 takes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final Change a;

    CameraUpdate(Change change) {
        this.a = change;
    }

    /** A new target and/or zoom; a null target or a NaN zoom keeps the current one. */
    public static final class Change {
        public final LatLng target;
        public final float zoom;

        Change(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }

        public CameraPosition applyTo(CameraPosition current, float minZoom, float maxZoom) {
            LatLng newTarget = target != null ? target : current.target;
            float newZoom = current.zoom;
            if (!Float.isNaN(zoom)) {
                newZoom = Math.max(minZoom, Math.min(maxZoom, zoom));
            }
            return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
        }
    }
}
