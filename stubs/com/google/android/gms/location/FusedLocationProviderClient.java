// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services location,
// which cannot run here). Registrations and the last fix are kept in memory, shared by all clients of the
// process, as the real provider is one for the device. Fixes come in through the test hook deliver(...)
// (nothing else produces them on a host): each registered LocationCallback gets
// onLocationResult(LocationResult.create(fixes)) on its looper (at once when deliver runs on that
// looper's thread, otherwise posted), and each registered PendingIntent is sent with the result in the
// extra LocationResult.EXTRA_LOCATION_RESULT. getLastLocation() yields the newest delivered fix, or null.
// Requests need ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION, as on a device (SecurityException).
//
// Test hooks (public static): deliver(Location...), deliver(List<Location>), getRegisteredCallbacks(),
// getRequest(callback), reset() (forgets registrations and the last fix).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final class Registration {
        final LocationRequest request;
        final Looper looper;
        final Context context;

        Registration(LocationRequest request, Looper looper, Context context) {
            this.request = request;
            this.looper = looper;
            this.context = context;
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<LocationCallback, Registration> callbacks = new LinkedHashMap<>();
    private static final Map<PendingIntent, Registration> intents = new LinkedHashMap<>();
    private static Location lastLocation;

    private final Context context;

    FusedLocationProviderClient(Context context) {
        if (context == null) throw new NullPointerException("context");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private void checkPermission() {
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (request == null) throw new NullPointerException("LocationRequest must not be null");
        if (callback == null) throw new NullPointerException("Listener must not be null");
        checkPermission();
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
            }
        }
        synchronized (LOCK) {
            callbacks.put(callback, new Registration(request, looper, context));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        if (request == null) throw new NullPointerException("LocationRequest must not be null");
        if (callbackIntent == null) throw new NullPointerException("PendingIntent must not be null");
        checkPermission();
        synchronized (LOCK) {
            intents.put(callbackIntent, new Registration(request, null, context));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (LOCK) {
            callbacks.remove(callback);
        }
        return Tasks.forResult(null);
    }

    public Task<Location> getLastLocation() {
        checkPermission();
        synchronized (LOCK) {
            return Tasks.forResult(lastLocation == null ? null : new Location(lastLocation));
        }
    }

    // ---- test hooks ----

    /** Hands fixes (oldest first) to every registered callback and PendingIntent. */
    public static void deliver(Location... fixes) {
        deliver(Arrays.asList(fixes));
    }

    /** Hands fixes (oldest first) to every registered callback and PendingIntent. */
    public static void deliver(List<Location> fixes) {
        if (fixes.isEmpty()) return;
        List<Map.Entry<LocationCallback, Registration>> toCall;
        List<Map.Entry<PendingIntent, Registration>> toSend;
        synchronized (LOCK) {
            lastLocation = new Location(fixes.get(fixes.size() - 1));
            toCall = new ArrayList<>(callbacks.entrySet());
            toSend = new ArrayList<>(intents.entrySet());
        }
        for (Map.Entry<LocationCallback, Registration> entry : toCall) {
            LocationCallback callback = entry.getKey();
            Looper looper = entry.getValue().looper;
            LocationResult result = LocationResult.create(fixes);
            if (Looper.myLooper() == looper) {
                callback.onLocationResult(result);
            } else {
                new Handler(looper).post(() -> {
                    boolean stillRegistered;
                    synchronized (LOCK) {
                        stillRegistered = callbacks.containsKey(callback);
                    }
                    if (stillRegistered) callback.onLocationResult(result);
                });
            }
        }
        for (Map.Entry<PendingIntent, Registration> entry : toSend) {
            Intent fillIn = new Intent();
            fillIn.putExtra(LocationResult.EXTRA_LOCATION_RESULT, LocationResult.create(fixes));
            try {
                entry.getKey().send(entry.getValue().context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                synchronized (LOCK) {
                    intents.remove(entry.getKey());
                }
            }
        }
    }

    /** The callbacks now registered, in registration order. */
    public static List<LocationCallback> getRegisteredCallbacks() {
        synchronized (LOCK) {
            return new ArrayList<>(callbacks.keySet());
        }
    }

    /** The request a callback is registered with, or null when it is not registered. */
    public static LocationRequest getRequest(LocationCallback callback) {
        synchronized (LOCK) {
            Registration r = callbacks.get(callback);
            return r == null ? null : r.request;
        }
    }

    /** Forgets every registration and the last fix. */
    public static void reset() {
        synchronized (LOCK) {
            callbacks.clear();
            intents.clear();
            lastLocation = null;
        }
    }
}
