/*
 * Configures the Google map once it is ready and hands it to the alarms fragment. The map is
 * stored on the fragment before the view model draws alarms on it, so fragment code that reads
 * googleMap sees it from then on.
 */
package app.alarms;

import android.content.pm.PackageManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final AlarmsFragment fragment;

    public MapReadyCallback(AlarmsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets the map's UI flags, registers the fragment as a listener, draws alarms, and makes the
     * setMyLocationEnabled(true) call only when a location permission is granted.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setMapToolbarEnabled(true);
        // The fragment itself is passed as the marker click listener, so it must implement
        // GoogleMap.OnMarkerClickListener.
        googleMap.setOnMarkerClickListener(this.fragment);
        this.fragment.googleMap = googleMap;
        AlarmDetailViewModel alarmsViewModel = this.fragment.getAlarmsViewModel();
        GoogleMap map = this.fragment.googleMap;
        Intrinsics.checkNotNull(map);
        alarmsViewModel.drawAlarms(map, true);
        // Either fine or coarse location is enough.
        if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // The guard matters because the Maps SDK throws SecurityException when the my-location
            // layer is enabled without a location permission.
            googleMap.setMyLocationEnabled(true);
        }
    }
}
