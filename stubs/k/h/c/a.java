// Stand-in for androidx.core.content.ContextCompat under its shrunk name: hands on to the real
// library.
package k.h.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a {
    /** ContextCompat.checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
