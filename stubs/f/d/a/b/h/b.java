// Stand-in for com.google.android.gms.maps.GoogleMap under its shrunk name (Google Play services maps, which
// cannot run here): a map kept in memory - markers, circles, UI settings, my-location flag and click
// listeners. Field a is the map delegate the app calls directly (h0 marker-click listener, Y my-location,
// e0 map-click listener, w0 animate camera with a callback; each may throw RemoteException like the real
// one). The real-named com.google.android.gms.maps.GoogleMap extends this class, so every map is usable
// under both names; the real-API members live here too.
//
// Test hooks (public): performMapClick(LatLng) calls the map-click listener as a tap would;
// performMarkerClick(marker) calls the marker-click listener as a tap on that marker would;
// getMarkers(), getCircles() read the state.
// The camera is not modelled (nothing reads it back): a camera move ends at once; its callback's onFinish
// (a()) is posted to the main looper, and a newer camera move first cancels (b()) a pending one. Padding
// changes nothing either.
package f.d.a.b.h;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b {
    /** GoogleMap.CancelableCallback under its shrunk name: a() is onFinish, b() is onCancel. */
    public interface a {
        void a();

        void b();
    }

    /** GoogleMap.OnMapClickListener under its shrunk name. */
    public interface b_2 {
        void a(LatLng latLng);
    }

    /** GoogleMap.OnMarkerClickListener under its shrunk name: true when the click was handled. */
    public interface d {
        boolean f(f.d.a.b.h.h.d marker);
    }

    /** The wrapper the delegate's w0 takes for a camera callback (null for none). */
    public static CancelableCallbackWrapper e(a callback) {
        return callback == null ? null : new CancelableCallbackWrapper(callback);
    }

    public static final class CancelableCallbackWrapper {
        private final a callback;
        private boolean done;

        CancelableCallbackWrapper(a callback) {
            this.callback = callback;
        }

        void finish() {
            if (!done) {
                done = true;
                callback.a();
            }
        }

        void cancel() {
            if (!done) {
                done = true;
                callback.b();
            }
        }
    }

    public final Delegate a = new Delegate();

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private l_2 markerClickListener;
    private m_2 mapClickListener;
    private CancelableCallbackWrapper pendingCallback;
    private Context context;

    /** The map engine the app reaches through field a. */
    public final class Delegate {
        public void h0(l_2 listener) throws RemoteException {
            markerClickListener = listener;
        }

        public void Y(boolean enabled) throws RemoteException {
            if (enabled && context != null
                    && context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
            myLocationEnabled = enabled;
        }

        public void e0(m_2 listener) throws RemoteException {
            mapClickListener = listener;
        }

        public void w0(CameraUpdate.Change change, CancelableCallbackWrapper callback) throws RemoteException {
            moveCamera(callback);
        }
    }

    private void moveCamera(CancelableCallbackWrapper callback) {
        CancelableCallbackWrapper previous = pendingCallback;
        pendingCallback = null;
        if (previous != null) {
            previous.cancel();
        }
        if (callback != null) {
            pendingCallback = callback;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pendingCallback == callback) {
                    pendingCallback = null;
                }
                callback.finish();
            });
        }
    }

    /** Called by the view or fragment that shows this map; used for the permission check of my-location. */
    public void attach(Context context) {
        this.context = context;
    }

    /** Takes a removed circle (given by its delegate) off the map. */
    public void removeCircle(f.d.a.b.h.h.b.Delegate delegate) {
        for (int i = circles.size() - 1; i >= 0; i--) {
            if (circles.get(i).a == delegate) circles.remove(i);
        }
    }

    // ---- shrunk members ----

    /** getUiSettings. */
    public f_2 d() {
        return uiSettings;
    }

    /** addMarker. */
    public f.d.a.b.h.h.d b(f.d.a.b.h.h.e options) {
        return addMarker(options);
    }

    /** addCircle. */
    public f.d.a.b.h.h.b a(f.d.a.b.h.h.c options) {
        return addCircle(options);
    }

    /** clear. */
    public void c() {
        clear();
    }

    /** moveCamera. */
    public void e(CameraUpdate update) {
        moveCamera(null);
    }

    // ---- real-API members ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(f.d.a.b.h.h.e options) {
        if (options.position == null) {
            throw new IllegalArgumentException("Position in MarkerOptions must not be null");
        }
        Marker marker = new Marker(new f.d.a.b.h.h.d.Delegate(options));
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(f.d.a.b.h.h.c options) {
        if (options.e == null) {
            throw new IllegalArgumentException("Center in CircleOptions must not be null");
        }
        Circle circle = new Circle(new f.d.a.b.h.h.b.Delegate(this, options));
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        try {
            a.Y(enabled);
        } catch (RemoteException e) {
            throw new f.d.a.b.h.h.g(e);
        }
    }

    public void setOnMapClickListener(b_2 listener) {
        mapClickListener = listener == null ? null : new m_2(listener);
    }

    // ---- test hooks ----

    /** A tap on the map at latLng: calls the map-click listener, if any. */
    public void performMapClick(LatLng latLng) {
        m_2 listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(latLng);
        }
    }

    /** A tap on a marker of this map: calls the marker-click listener; returns its answer (false for none). */
    public boolean performMarkerClick(f.d.a.b.h.h.d marker) {
        l_2 listener = markerClickListener;
        return listener != null && listener.onMarkerClick(marker);
    }

    /** The markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The circles now on the map, oldest first. */
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }
}
