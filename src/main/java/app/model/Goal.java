/*
 * Mutable goal record holding coordinates, a radius, an enabled flag, an active flag, flags and a
 * note. The note starts empty and the id must be non-null.
 */
package app.model;

import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Goal {
    public double lat = 0d;
    public double lng = 0d;
    public int radius = 0;
    public boolean enabled = true;
    public boolean active = false;
    public byte flags = 0;

    @NotNull
    public final String id;
    @NotNull
    public LatLng position;
    @NotNull
    public String note = "";

    public Goal(@NotNull String id, double lat, double lng, int radius) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
        // A LatLng is immutable, so position reflects only the constructor's lat and lng; later
        // writes to those fields leave it unchanged.
        this.position = new LatLng(lat, lng);
    }
}
