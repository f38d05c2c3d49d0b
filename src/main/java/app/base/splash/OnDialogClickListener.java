package app.base.splash;

import android.view.View;

/**
 * Called when a button of the permission dialog is clicked.
 */
public interface OnDialogClickListener {
    void onClick(View v);
}
