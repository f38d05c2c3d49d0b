// Stand-in for com.google.android.gms.location.SettingsClient (Google Play services location): the built-in
// stand-in provider needs no setting changed, so every check succeeds.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (request == null) throw new NullPointerException("request");
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
