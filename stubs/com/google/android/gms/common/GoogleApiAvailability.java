// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services base, which cannot
// run here): this stand-in is the whole of "Play services" on a host, so it is always available and the check
// answers ConnectionResult.SUCCESS. The shrunk f.d.a.b.c.e extends this class and is the instance.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    protected GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return f.d.a.b.c.e.d;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        if (context == null) throw new NullPointerException("context");
        return ConnectionResult.SUCCESS;
    }
}
