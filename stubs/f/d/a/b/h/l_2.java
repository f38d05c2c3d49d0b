// Stand-in for the maps library's internal OnMarkerClickListener wrapper under its shrunk name (Google Play
// services maps): what the map delegate's h0 takes.
package f.d.a.b.h;

public final class l_2 {
    private final b.d a;

    public l_2(b.d listener) {
        this.a = listener;
    }

    public boolean onMarkerClick(f.d.a.b.h.h.d marker) {
        return a.f(marker);
    }
}
