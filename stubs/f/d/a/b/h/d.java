// Stand-in for com.google.android.gms.maps.OnMapReadyCallback under its shrunk name (Google Play services
// maps): v(map) is onMapReady. The real-named OnMapReadyCallback extends this.
package f.d.a.b.h;

public interface d {
    void v(b map);
}
