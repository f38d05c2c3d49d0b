// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps): a camera move for the
// in-memory map. Field a (its wrapped change, as in the real class) is what the map's delegate w0 takes; the
// map does not model the camera (nothing reads it back), so the change carries nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {
    public final Change a = new Change();

    CameraUpdate() {
    }

    public static final class Change {
        Change() {
        }
    }
}
