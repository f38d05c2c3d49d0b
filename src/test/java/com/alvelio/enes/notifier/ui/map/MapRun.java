package com.alvelio.enes.notifier.ui.map;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.base.mvvm.BaseMapViewModel;
import app.billing.BillingRepository;
import app.model.Goal;
import app.prefs.SharedPrefsStore;
import app.settings.SettingsFragment;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.alvelio.enes.notifier.ui.splash.SplashActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.libraries.places.api.Places;

import f.b.a.a.BillingStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps for the map, settings and billing tests: the app's own start and its static state. */
public final class MapRun {
    public static final String PRO = "{\"productId\":\"notifier_pro_mode\",\"type\":\"inapp\",\"price\":\"$1.99\"}";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clears what the app and the stand-ins keep in static fields. */
    public static void reset() {
        BaseMapViewModel.sharedDialog = null;
        BaseMapViewModel.sharedSnackbar = null;
        BaseMapViewModel.serviceStarted = false;
        BillingRepository.instance = null;
        BillingRepository.purchaseSucceeded = false;
        BillingRepository.purchaseValidated = false;
        BillingStore.clear();
        FusedLocationProviderClient.reset();
        Places.deinitialize();
    }

    /** The Play Store billing service is installed (the billing client can connect). */
    public static void playStore() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
    }

    /** The app's start with location granted: the splash screen opens the menu on the alarms tab. */
    public static MenuActivity menu() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
        return menu;
    }

    /** The settings tab, as the bottom bar opens it. */
    public static SettingsFragment settings(MenuActivity menu) {
        ((SmoothBottomBar) menu.findViewById(R.id.bottomBar)).performItemClick(1);
        idle();
        return (SettingsFragment) menu.getSupportFragmentManager().findFragmentByTag("SETTINGS_TAG");
    }

    /** Opens the MapsActivity that from has just started. */
    public static MapsActivity maps(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, next).setup().get();
        idle();
        return maps;
    }

    public static GoogleMap map(AppCompatActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    public static Goal goal(String id, double lat, int radius, boolean enabled) {
        Goal goal = new Goal(id, lat, 29.0, radius);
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
}
