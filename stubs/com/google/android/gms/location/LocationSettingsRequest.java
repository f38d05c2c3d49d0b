// Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services location): the
// built-in stand-in provider needs no setting changed, so the request carries nothing.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
