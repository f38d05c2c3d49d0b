// Stand-in for com.google.android.gms.maps.model.MarkerOptions under its shrunk name (Google Play services
// maps): e(LatLng) sets the position, f_4 is the title.
package f.d.a.b.h.h;

import com.google.android.gms.maps.model.LatLng;

public class e {
    public LatLng position;
    public String f_4;
    public String snippet;

    public e e(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        return this;
    }

    public e position(LatLng position) { return e(position); }
    public e title(String title) { this.f_4 = title; return this; }
    public e snippet(String snippet) { this.snippet = snippet; return this; }
}
