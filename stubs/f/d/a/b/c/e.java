// Stand-in for com.google.android.gms.common.GoogleApiAvailability under its shrunk name (Google Play services
// base): d is the instance; b(context, version) = isGooglePlayServicesAvailable (the built-in stand-in
// services are of version f_2.a_4), e(code) = isUserResolvableError, c(activity, code, requestCode) =
// getErrorDialog.
package f.d.a.b.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class e extends GoogleApiAvailability {
    public static final e d = new e();

    private e() {
    }

    public int b(Context context, int minApkVersion) {
        int result = isGooglePlayServicesAvailable(context);
        return minApkVersion <= f_2.a_4 ? result : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    public boolean e(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED
                || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    /** A dialog telling the user about the error; null for an error the user cannot resolve. */
    public Dialog c(Activity activity, int errorCode, int requestCode) {
        if (!e(errorCode)) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("This app needs Google Play services (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
