// Stand-in for the maps library's internal OnMapClickListener wrapper under its shrunk name (Google Play
// services maps): what the map delegate's e0 takes.
package f.d.a.b.h;

import com.google.android.gms.maps.model.LatLng;

public final class m_2 {
    private final b.b_2 a;

    public m_2(b.b_2 listener) {
        this.a = listener;
    }

    public void onMapClick(LatLng latLng) {
        a.a(latLng);
    }
}
