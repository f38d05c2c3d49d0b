/*
 * Dialog click handler that asks for fine location permission, whichever button was pressed. The
 * result comes back to the splash activity tagged with its requestCode.
 */
package app.splash;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.alvelio.enes.notifier.ui.splash.SplashActivity;

public final class PermissionClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public PermissionClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, this.activity.requestCode);
    }
}
