// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps): a camera move for the
// in-memory map, which does not model the camera (nothing reads it back), so it carries nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
