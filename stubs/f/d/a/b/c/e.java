// Stand-in for com.google.android.gms.common.GoogleApiAvailability under its shrunk name (Google Play services
// base): d is the instance; b(context, version) = isGooglePlayServicesAvailable, e(code) =
// isUserResolvableError, c(activity, code, requestCode) = getErrorDialog.
package f.d.a.b.c;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class e extends GoogleApiAvailability {
    public static final e d = new e();

    private e() {
    }

    public int b(Context context, int minApkVersion) {
        return isGooglePlayServicesAvailable(context, minApkVersion);
    }

    public boolean e(int errorCode) {
        return isUserResolvableError(errorCode);
    }

    public Dialog c(Activity activity, int errorCode, int requestCode) {
        return getErrorDialog(activity, errorCode, requestCode);
    }
}
