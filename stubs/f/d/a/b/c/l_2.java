// Stand-in for com.google.android.gms.maps.CameraUpdateFactory under its shrunk name (Google Play services
// maps): I(latLng, zoom) is newLatLngZoom.
package f.d.a.b.c;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

public final class l_2 {
    private l_2() {
    }

    public static CameraUpdate I(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }
}
