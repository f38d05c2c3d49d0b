package app.base.splash;

/**
 * A dialog that a click listener can close.
 */
public interface PermissionDialog {
    void dismiss();
}
