/*
 * Handles the denial button of a permission dialog. It closes the dialog, shows a short
 * "Permission Denied" toast, and finishes the splash activity. The dialog is dismissed before
 * finish, so it does not outlive the activity's window.
 */
package app.splash;

import android.view.View;
import android.widget.Toast;

import com.alvelio.enes.notifier.ui.splash.SplashActivity;

import app.base.splash.OnDialogClickListener;
import app.base.splash.PermissionDialog;

public final class DeniedClickListener implements OnDialogClickListener {

    public final SplashActivity activity;
    public final PermissionDialog dialog;

    public DeniedClickListener(SplashActivity activity, PermissionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        Toast.makeText(this.activity, "Permission Denied", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
