// Stand-in for com.google.android.gms.maps.model.Marker under its shrunk name (Google Play services maps):
// a marker on the in-memory map. Field a is the marker's delegate; a.v0() is the snippet (the app keeps a
// goal id there). The real-API getSnippet wraps its RemoteException in g.
package f.d.a.b.h.h;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public class d {
    public final Delegate a;

    public d(Delegate delegate) {
        this.a = delegate;
    }

    /** The marker's state. */
    public static final class Delegate {
        private final LatLng position;
        private final String title;
        private final String snippet;

        public Delegate(e options) {
            this.position = options.position;
            this.title = options.f_4;
            this.snippet = options.snippet;
        }

        /** The snippet. */
        public String v0() throws RemoteException { return snippet; }
    }

    public String getSnippet() {
        try { return a.v0(); } catch (RemoteException e) { throw new g(e); }
    }
    public String getTitle() { return a.title; }
    public LatLng getPosition() { return a.position; }
}
