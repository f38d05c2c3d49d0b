// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services location): the
// answer of a successful settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsRequest request;

    LocationSettingsResponse(LocationSettingsRequest request) {
        this.request = request;
    }

    /** The request this answers. */
    public LocationSettingsRequest getRequest() {
        return request;
    }
}
