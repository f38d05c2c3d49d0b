package app.base.splash;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alvelio.enes.notifier.ui.splash.SplashActivity;

/**
 * Handles the OK choice in the permission dialog: closes the dialog and asks for fine location
 * again with the splash screen's request code.
 */
public final class OkClickListener implements OnDialogClickListener {

    public final SplashActivity activity;
    public final PermissionDialog dialog;

    public OkClickListener(SplashActivity activity, PermissionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, this.activity.requestCode);
    }
}
