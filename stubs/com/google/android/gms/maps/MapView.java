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

    private final GoogleMap map;
    private final List<f.d.a.b.h.d> waiting = new ArrayList<>();
    private boolean created;
    private boolean resumed;
    private int lowMemoryCalls;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.map = new GoogleMap();
        this.map.attach(context);
    }

    MapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.map.attach(context);
    }

    // ---- shrunk members ----

    public void b(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void c() {
        onResume();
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

    // ---- real-API members ----

    public void getMapAsync(OnMapReadyCallback callback) {
        a(callback);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        if (e.a == null) {
            e.a = new f.d.a.b.d.c() {
                @Override
                public void onLowMemory() {
                    // The in-memory map holds no tiles or caches, so there is nothing to release.
                    lowMemoryCalls++;
                }
            };
        }
        List<f.d.a.b.h.d> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (f.d.a.b.h.d callback : callbacks) {
            deliver(callback);
        }
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        created = false;
        resumed = false;
        e.a = null;
        waiting.clear();
    }

    public void onLowMemory() {
        if (e.a != null) {
            e.a.onLowMemory();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Test hook: whether onResume came after the last onPause. */
    public boolean isResumed() {
        return resumed;
    }

    /** Test hook: how often the lifecycle delegate was told about low memory. */
    public int getLowMemoryCalls() {
        return lowMemoryCalls;
    }

    private void deliver(f.d.a.b.h.d callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (created) {
                callback.v(map);
            }
        });
    }
}
