package com.alvelio.enes.notifier.utils;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.model.Goal;
import app.prefs.SharedPrefsStore;

import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.alvelio.enes.notifier.ui.splash.SplashActivity;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Shared steps: goals stored as the app stores them, fixes on a north-south line, the app's own start. */
public final class Run {
    static final double LAT = 41.0, LNG = 29.0;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A goal northMetres north of the base point. */
    public static Goal goal(String id, double northMetres, int radius, boolean enabled) {
        Goal goal = new Goal(id, LAT + northMetres / 111_050.0, LNG, radius);
        goal.note = "note " + id;
        goal.enabled = enabled;
        return goal;
    }

    public static void store(Goal... goals) {
        new SharedPrefsStore(app(), "x").saveGoals(new ArrayList<>(Arrays.asList(goals)));
    }

    public static ArrayList<Goal> stored() {
        return new SharedPrefsStore(app(), "x").loadGoals();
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

    public static void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The service created as the system creates it, with its location request made. */
    public static ServiceController<ForegroundServiceO> service() {
        ServiceController<ForegroundServiceO> controller = Robolectric.buildService(ForegroundServiceO.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static String text(ForegroundServiceO service) {
        Notification n = shadowOf(service).getLastForegroundNotification();
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** Splash with location granted, then the menu screen from the intent it starts. */
    public static MenuActivity openMenu() {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(300);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    public static Intent nextActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
