// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps, which cannot run here): a map
// kept in memory - markers, circles, UI settings, my-location flag and click listeners. setMyLocationEnabled
// throws SecurityException without a location permission, like the real one.
//
// Test hooks (public): performMapClick(LatLng) calls the map-click listener as a tap would;
// performMarkerClick(marker) calls the marker-click listener as a tap on that marker would;
// getMarkers(), getCircles() read the state.
// The camera is not modelled (nothing reads it back): a camera move ends at once; an animateCamera
// callback's onFinish is posted to the main looper, and a newer camera move first cancels (onCancel) a
// pending one. Padding changes nothing either.
package com.google.android.gms.maps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /** true when the click was handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private CancelableCallback pendingCallback;
    private Context context;

    private void startCameraMove(CancelableCallback callback) {
        CancelableCallback previous = pendingCallback;
        pendingCallback = null;
        if (previous != null) {
            previous.onCancel();
        }
        if (callback != null) {
            pendingCallback = callback;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pendingCallback == callback) {
                    pendingCallback = null;
                    callback.onFinish();
                }
            });
        }
    }

    /** Called by the view or fragment that shows this map; used for the permission check of my-location. */
    public void attach(Context context) {
        this.context = context;
    }

    /** Takes a removed circle off the map (called by Circle.remove). */
    public void removeCircle(Circle circle) {
        circles.remove(circle);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position in MarkerOptions must not be null");
        }
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("Center in CircleOptions must not be null");
        }
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public void moveCamera(CameraUpdate update) {
        startCameraMove(null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        startCameraMove(callback);
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && context != null
                && context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // ---- test hooks ----

    /** A tap on the map at latLng: calls the map-click listener, if any. */
    public void performMapClick(LatLng latLng) {
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(latLng);
        }
    }

    /** A tap on a marker of this map: calls the marker-click listener; returns its answer (false for none). */
    public boolean performMarkerClick(Marker marker) {
        OnMarkerClickListener listener = markerClickListener;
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
