// Stand-in for androidx.appcompat.app.AlertDialog.Builder under its shrunk name: it is the real
// builder.
package k.b.c.h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class a extends AlertDialog.Builder {
    public a(Context context) {
        super(context);
    }
}
