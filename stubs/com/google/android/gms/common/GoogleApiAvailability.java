// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services base, which cannot
// run here): this stand-in is the whole of "Play services" on a host, so it is always available and every
// check answers ConnectionResult.SUCCESS. The shrunk f.d.a.b.c.e extends this class and is the instance.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = f.d.a.b.c.f_2.a_4;

    protected GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return f.d.a.b.c.e.d;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return isGooglePlayServicesAvailable(context, GOOGLE_PLAY_SERVICES_VERSION_CODE);
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        if (context == null) throw new NullPointerException("context");
        // The stand-in services are built in and of the newest version.
        return minApkVersion <= GOOGLE_PLAY_SERVICES_VERSION_CODE
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED
                || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    public String getErrorString(int errorCode) {
        return ConnectionResult.codeName(errorCode);
    }

    /** A dialog telling the user about the error; null for SUCCESS or an error the user cannot resolve. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (!isUserResolvableError(errorCode)) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("This app needs Google Play services: " + getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
