package com.alvelio.enes.notifier.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.location.Location;

import androidx.preference.PreferenceManager;

import app.model.Goal;

import com.google.android.gms.location.FusedLocationProviderClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import testing.AppRun;

/** The service tests' steps on top of the shared ones: goals and fixes on a north-south line, the service. */
public final class Run extends AppRun {
    static final double LAT = 41.0, LNG = 29.0;

    /** A goal northMetres north of the base point. */
    public static Goal goal(String id, double northMetres, int radius, boolean enabled) {
        return AppRun.goal(id, LAT + northMetres / 111_050.0, radius, enabled);
    }

    public static void pref(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(key, value).commit();
    }

    public static Location fix(double northMetres) {
        Location location = new Location("fused");
        location.setLatitude(LAT + northMetres / 111_050.0);
        location.setLongitude(LNG);
        return location;
    }

    /** Each fix handed to the location stand-in on its own, as successive updates. */
    public static void deliver(double... northMetres) {
        for (double m : northMetres) {
            FusedLocationProviderClient.deliver(fix(m));
        }
    }

    /** The service created as the system creates it, with its location request made. */
    public static ServiceController<ForegroundServiceO> service() {
        ServiceController<ForegroundServiceO> controller = Robolectric.buildService(ForegroundServiceO.class).create();
        idle();
        return controller;
    }

    public static String text(ForegroundServiceO service) {
        Notification n = shadowOf(service).getLastForegroundNotification();
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    public static Intent nextActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
