// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services base, which cannot
// run here): this stand-in is the whole of "Play services" on a host, so it is always available and the check
// answers ConnectionResult.SUCCESS; a check for a newer version than GOOGLE_PLAY_SERVICES_VERSION_CODE (the
// built-in stand-in services' version) answers SERVICE_VERSION_UPDATE_REQUIRED. getErrorDialog is a plain
// alert about the error, or null for an error the user cannot resolve.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        if (context == null) throw new NullPointerException("context");
        return ConnectionResult.SUCCESS;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        int result = isGooglePlayServicesAvailable(context);
        return minApkVersion <= GOOGLE_PLAY_SERVICES_VERSION_CODE ? result : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED
                || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    /** A dialog telling the user about the error; null for an error the user cannot resolve. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (!isUserResolvableError(errorCode)) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("This app needs Google Play services (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
