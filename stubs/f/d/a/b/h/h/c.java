// Stand-in for com.google.android.gms.maps.model.CircleOptions under its shrunk name (Google Play services
// maps): e = center, f_4 = radius in metres, h = stroke colour, i = fill colour.
package f.d.a.b.h.h;

import com.google.android.gms.maps.model.LatLng;

public class c {
    public LatLng e;
    public double f_4;
    public int h = 0xff000000;
    public int i = 0;

    public c center(LatLng center) { this.e = center; return this; }
    public c radius(double radius) { this.f_4 = radius; return this; }
    public c strokeColor(int color) { this.h = color; return this; }
    public c fillColor(int color) { this.i = color; return this; }
}
