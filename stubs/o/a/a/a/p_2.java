// Stand-in for the dialog type enum of the permission dialog library (not served) under its shrunk
// name o.a.a.a.p_2: how the dialog is shown; the app uses DIALOG.
package o.a.a.a;

public enum p_2 {
    DIALOG
}
