// Stand-in for com.google.android.gms.maps.MapsInitializer under its shrunk name (Google Play services maps):
// a(context) is initialize(context); the in-memory maps need nothing more, so it answers SUCCESS (0).
package f.d.a.b.h;

import android.content.Context;

public final class c {
    private c() {
    }

    public static int a(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        return 0;
    }
}
