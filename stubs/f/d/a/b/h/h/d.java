// Stand-in for com.google.android.gms.maps.model.Marker under its shrunk name (Google Play services maps):
// a marker on the in-memory map. Field a is the marker's delegate; a.v0() is the snippet (the app keeps a
// goal id there). The real-API members wrap a RemoteException in g.
package f.d.a.b.h.h;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public class d {
    public final Delegate a;

    public d(Delegate delegate) {
        this.a = delegate;
    }

    /** The marker's state; removing it takes it off the map that drew it. */
    public static final class Delegate {
        private final f.d.a.b.h.b map;
        private final String id;
        private LatLng position;
        private String title;
        private String snippet;
        private boolean visible;
        private boolean infoWindowShown;
        private Object tag;
        private boolean removed;

        public Delegate(f.d.a.b.h.b map, String id, e options) {
            this.map = map;
            this.id = id;
            this.position = options.position;
            this.title = options.f_4;
            this.snippet = options.snippet;
            this.visible = options.visible;
        }

        /** The snippet. */
        public String v0() throws RemoteException { return snippet; }
        public void setSnippet(String snippet) throws RemoteException { this.snippet = snippet; }
        public String getTitle() throws RemoteException { return title; }
        public void setTitle(String title) throws RemoteException { this.title = title; }
        public LatLng getPosition() throws RemoteException { return position; }
        public void setPosition(LatLng position) throws RemoteException {
            if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            this.position = position;
        }
        public boolean isVisible() throws RemoteException { return visible; }
        public void setVisible(boolean visible) throws RemoteException { this.visible = visible; }
        public void showInfoWindow() throws RemoteException { infoWindowShown = true; }
        public void hideInfoWindow() throws RemoteException { infoWindowShown = false; }
        public boolean isInfoWindowShown() throws RemoteException { return infoWindowShown; }
        public String getId() throws RemoteException { return id; }
        public Object getTag() { return tag; }
        public void setTag(Object tag) { this.tag = tag; }
        public boolean isRemoved() { return removed; }

        public void remove() throws RemoteException {
            if (!removed) {
                removed = true;
                map.removeShape(this);
            }
        }
    }

    public String getSnippet() {
        try { return a.v0(); } catch (RemoteException e) { throw new g(e); }
    }
    public void setSnippet(String snippet) {
        try { a.setSnippet(snippet); } catch (RemoteException e) { throw new g(e); }
    }
    public String getTitle() {
        try { return a.getTitle(); } catch (RemoteException e) { throw new g(e); }
    }
    public void setTitle(String title) {
        try { a.setTitle(title); } catch (RemoteException e) { throw new g(e); }
    }
    public LatLng getPosition() {
        try { return a.getPosition(); } catch (RemoteException e) { throw new g(e); }
    }
    public void setPosition(LatLng position) {
        try { a.setPosition(position); } catch (RemoteException e) { throw new g(e); }
    }
    public boolean isVisible() {
        try { return a.isVisible(); } catch (RemoteException e) { throw new g(e); }
    }
    public void showInfoWindow() {
        try { a.showInfoWindow(); } catch (RemoteException e) { throw new g(e); }
    }
    public void hideInfoWindow() {
        try { a.hideInfoWindow(); } catch (RemoteException e) { throw new g(e); }
    }
    public boolean isInfoWindowShown() {
        try { return a.isInfoWindowShown(); } catch (RemoteException e) { throw new g(e); }
    }
    public String getId() {
        try { return a.getId(); } catch (RemoteException e) { throw new g(e); }
    }
    public Object getTag() { return a.getTag(); }
    public void setTag(Object tag) { a.setTag(tag); }
    public void remove() {
        try { a.remove(); } catch (RemoteException e) { throw new g(e); }
    }
}
