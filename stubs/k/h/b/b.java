// Stand-in for androidx.core.app.ActivityCompat under its shrunk name: hands on to the real
// library.
package k.h.b;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class b {
    /**
     * Read (and not used) by SplashActivity. The library's own static state is private, so this
     * field has no counterpart to hand on to; it stays 0.
     */
    public static int b;

    /** ActivityCompat.requestPermissions. */
    public static void b(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
