// Stand-in for com.google.android.gms.maps.model.Circle under its shrunk name (Google Play services maps):
// a circle drawn on the in-memory map. Field a is the circle's delegate (getRadius()/remove() may throw
// RemoteException as the real one's do); the real-API members wrap that in g.
package f.d.a.b.h.h;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public class b {
    public final Delegate a;

    public b(Delegate delegate) {
        this.a = delegate;
    }

    /** The circle's state; removing it takes it off the map that drew it. */
    public static final class Delegate {
        private final f.d.a.b.h.b map;
        private final LatLng center;
        private final double radius;
        private final int fillColor;

        public Delegate(f.d.a.b.h.b map, c options) {
            this.map = map;
            this.center = options.e;
            this.radius = options.f_4;
            this.fillColor = options.i;
        }

        public double getRadius() throws RemoteException { return radius; }

        public void remove() throws RemoteException {
            map.removeCircle(this);
        }
    }

    public double getRadius() {
        try { return a.getRadius(); } catch (RemoteException e) { throw new g(e); }
    }
    public LatLng getCenter() { return a.center; }
    public int getFillColor() { return a.fillColor; }
    public void remove() {
        try { a.remove(); } catch (RemoteException e) { throw new g(e); }
    }
}
