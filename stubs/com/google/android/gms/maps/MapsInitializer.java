// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Play services maps): the in-memory maps
// need nothing more, so initialize(context) answers ConnectionResult.SUCCESS (0).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        return 0;
    }
}
