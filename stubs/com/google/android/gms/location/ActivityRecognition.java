// Stand-in for com.google.android.gms.location.ActivityRecognition (Google Play services location): only the
// Api a GoogleApiClient is built with.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class ActivityRecognition {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();

    private ActivityRecognition() {
    }
}
