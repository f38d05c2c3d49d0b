package app.map.marker;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;

/**
 * View contract for the marker screen; getNoteText and getActivity must never return null.
 */
public interface MapsView {
    void startTracking();

    void stopTracking();

    void showLocation(@NotNull LatLng latLng);

    @NotNull
    String getNoteText();

    @NotNull
    Activity getActivity();

    void showError();

    void hideLoading();

    void refreshList();

    void clearMarkers();
}
