package testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.base.mvvm.BaseMapViewModel;
import app.billing.BillingRepository;
import app.model.Goal;
import app.prefs.SharedPrefsStore;

import com.airbnb.lottie.LottieTask;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.alvelio.enes.notifier.ui.splash.SplashActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.Places;

import f.b.a.a.BillingStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import timber.log.Timber;

/** Steps the tests share: the app's own start, its static state, stored goals, the Play Store, the main looper. */
public class AppRun {
    public static final String PRO = "{\"productId\":\"notifier_pro_mode\",\"type\":\"inapp\",\"price\":\"$1.99\"}";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger put down on the view (halfway down) at from of its width, moved to to of its width and lifted. */
    public static void drag(View view, float from, float to) {
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(view, t, MotionEvent.ACTION_DOWN, from * view.getWidth(), y);
        touch(view, t + 20, MotionEvent.ACTION_MOVE, to * view.getWidth(), y);
        touch(view, t + 40, MotionEvent.ACTION_UP, to * view.getWidth(), y);
    }

    /** A tap on the view at at of its width. */
    public static void tap(View view, float at) {
        drag(view, at, at);
    }

    public static void touch(View view, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    public static void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Clears what the app, the stand-ins and the tests keep in static fields. */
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
        ShadowSystemProperties.reset();
        Timber.uprootAll();
        // The switches' animation loads on the calling thread, so a loaded machine cannot leave it unset.
        LottieTask.EXECUTOR = Runnable::run;
    }

    /** As the user starts the app: location granted, the splash opens the menu (alarms tab) after 300 ms. */
    public static MenuActivity openMenu() {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(300);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
        return menu;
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

    /** The Play Store billing service is installed (the billing client can connect), these products in its catalog. */
    public static void playStore(String... products) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        for (String product : products) {
            BillingStore.addProduct(product);
        }
    }

    /** The Play Store's purchases-updated broadcast (each purchase with this signature), then the work it starts. */
    public static void purchasesUpdated(int code, String signature, String... purchases) throws Exception {
        Intent intent = new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", code);
        if (purchases.length > 0) {
            intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(purchases)));
            intent.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.nCopies(purchases.length, signature)));
        }
        app().sendBroadcast(intent);
        idle();
        BillingStore.awaitBackground();
        idle();
    }

    /** The latest dialog, once the billing work in the background has answered. */
    public static Dialog billingDialog() throws Exception {
        BillingStore.awaitBackground();
        idle();
        return ShadowDialog.getLatestDialog();
    }
}
