// Stand-in for the shown-dialog handle of the permission dialog library (not served) under its shrunk
// name o.a.a.a.h: wraps the builder (a); dismiss() closes its dialog. It is the app's
// app.base.splash.PermissionDialog, which the click listeners take.
package o.a.a.a;

import app.base.splash.PermissionDialog;

public class h implements PermissionDialog {
    public final i_2 a;

    public h(i_2 builder) {
        this.a = builder;
    }

    @Override
    public void dismiss() {
        if (a.a_4.isShowing()) {
            a.a_4.dismiss();
        }
    }
}
