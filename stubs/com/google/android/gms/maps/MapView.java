// Stand-in for com.google.android.gms.maps.MapView (Google Play services maps, which cannot run here): a real
// FrameLayout (usable in XML layouts) that owns one in-memory GoogleMap. Shrunk members as the app calls
// them: b(bundle) = onCreate, c() = onResume, a(callback) = getMapAsync; field e is the lifecycle helper
// whose field a (the lifecycle delegate, set by onCreate) takes onLowMemory.
// getMapAsync callbacks wait for onCreate, as on the real view, and are then posted to the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    /** The lifecycle helper; a is null until onCreate. */
    public static final class LifecycleHelper {
        public f.d.a.b.d.c a;
    }

    public final LifecycleHelper e = new LifecycleHelper();

    private final GoogleMap map = new GoogleMap();
    private final List<f.d.a.b.h.d> waiting = new ArrayList<>();
    private boolean created;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map.attach(context);
    }

    public void b(Bundle savedInstanceState) {
        created = true;
        if (e.a == null) {
            e.a = new f.d.a.b.d.c() {
                @Override
                public void onLowMemory() {
                    // The in-memory map holds no tiles or caches, so there is nothing to release.
                }
            };
        }
        for (f.d.a.b.h.d callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
    }

    public void c() {
        // The in-memory map has nothing to resume.
    }

    public void a(f.d.a.b.h.d callback) {
        if (callback == null) throw new NullPointerException("callback must not be null.");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (created) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        a(callback);
    }

    private void deliver(f.d.a.b.h.d callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.v(map));
    }
}
