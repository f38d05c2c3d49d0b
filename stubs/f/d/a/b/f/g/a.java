// Stand-in for Play Billing's internal logging helper under its shrunk name (Play Billing library): c logs
// at verbose and f at warning level, each only when loggable for the tag; hands on to android.util.Log.
package f.d.a.b.f.g;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void c(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void f(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }
}
