package lib.dialog;

/**
 * A dialog that a click listener can close.
 */
public interface PermissionDialog {
    void dismiss();
}
