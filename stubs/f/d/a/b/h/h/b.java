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
        private final String id;
        private LatLng center;
        private double radius;
        private int strokeColor;
        private int fillColor;
        private float strokeWidth;
        private boolean visible;
        private boolean removed;

        public Delegate(f.d.a.b.h.b map, String id, c options) {
            this.map = map;
            this.id = id;
            this.center = options.e;
            this.radius = options.f_4;
            this.strokeColor = options.h;
            this.fillColor = options.i;
            this.strokeWidth = options.strokeWidth;
            this.visible = options.visible;
        }

        public double getRadius() throws RemoteException { return radius; }
        public void setRadius(double radius) throws RemoteException {
            if (radius < 0) throw new IllegalArgumentException("radius is negative");
            this.radius = radius;
        }
        public LatLng getCenter() throws RemoteException { return center; }
        public void setCenter(LatLng center) throws RemoteException { this.center = center; }
        public int getStrokeColor() throws RemoteException { return strokeColor; }
        public void setStrokeColor(int color) throws RemoteException { this.strokeColor = color; }
        public int getFillColor() throws RemoteException { return fillColor; }
        public void setFillColor(int color) throws RemoteException { this.fillColor = color; }
        public float getStrokeWidth() throws RemoteException { return strokeWidth; }
        public boolean isVisible() throws RemoteException { return visible; }
        public void setVisible(boolean visible) throws RemoteException { this.visible = visible; }
        public String getId() throws RemoteException { return id; }
        public boolean isRemoved() { return removed; }

        public void remove() throws RemoteException {
            if (!removed) {
                removed = true;
                map.removeShape(this);
            }
        }
    }

    public double getRadius() {
        try { return a.getRadius(); } catch (RemoteException e) { throw new g(e); }
    }
    public void setRadius(double radius) {
        try { a.setRadius(radius); } catch (RemoteException e) { throw new g(e); }
    }
    public LatLng getCenter() {
        try { return a.getCenter(); } catch (RemoteException e) { throw new g(e); }
    }
    public void setCenter(LatLng center) {
        try { a.setCenter(center); } catch (RemoteException e) { throw new g(e); }
    }
    public int getFillColor() {
        try { return a.getFillColor(); } catch (RemoteException e) { throw new g(e); }
    }
    public void setFillColor(int color) {
        try { a.setFillColor(color); } catch (RemoteException e) { throw new g(e); }
    }
    public int getStrokeColor() {
        try { return a.getStrokeColor(); } catch (RemoteException e) { throw new g(e); }
    }
    public void setStrokeColor(int color) {
        try { a.setStrokeColor(color); } catch (RemoteException e) { throw new g(e); }
    }
    public boolean isVisible() {
        try { return a.isVisible(); } catch (RemoteException e) { throw new g(e); }
    }
    public String getId() {
        try { return a.getId(); } catch (RemoteException e) { throw new g(e); }
    }
    public void remove() {
        try { a.remove(); } catch (RemoteException e) { throw new g(e); }
    }
}
