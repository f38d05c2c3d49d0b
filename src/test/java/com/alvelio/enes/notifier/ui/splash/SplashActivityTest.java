/*
 * Robolectric tests of the splash screen's start-up path. They cover notification channel
 * creation, the location request with code 34, and denial handling, which stores a flag in
 * GENERIC_PREFERENCES under the permission name. They also check the rationale and never-ask
 * dialogs and the delayed hand-off to MenuActivity. The helpers launch the splash, check its last
 * permission request and read the stored denial. clean runs both before and after each test, so
 * static state cannot pass from one test to the next.
 */
package com.alvelio.enes.notifier.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.*;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Used both as the requested permission and as the preferences key under which the denial is
     * remembered.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    /** Opening the menu leaves the alarms tab's slides and billing repository in static fields. */
    @Before
    @After
    public void clean() {
        reset();
    }

    private SplashActivity launch() {
        // setup() drives the activity through create, start and resume, so the permission request
        // and any delayed task are already scheduled when the test looks.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void setRationale(boolean show) {
        // The shadow package manager decides what shouldShowRequestPermissionRationale returns:
        // true looks like a single earlier denial, false looks like a first launch or a "never ask
        // again" denial.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, show);
    }

    private boolean storedDenial() {
        // Mode 0 is MODE_PRIVATE; the default false means no denial has been recorded.
        return app().getSharedPreferences("GENERIC_PREFERENCES", 0).getBoolean(FINE, false);
    }

    private static ShadowActivity.PermissionsRequest assertAsked(SplashActivity splash) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Every simulated answer in these tests passes the same code 34, so the activity must
        // request with it.
        assertEquals(34, request.requestCode);
        assertEquals(FINE, request.requestedPermissions[0]);
        return request;
    }

    @Test
    public void startCreatesChannelsAndOpensMenuOnAlarmsTab() {
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // The channels are read before any splash is launched, so they must already exist once the
        // application has been created.
        NotificationChannel foreground = manager.getNotificationChannel(app().getString(R.string.foreground_notification_channel_id));
        NotificationChannel location = manager.getNotificationChannel(app().getString(R.string.location_notification_channel_id));
        assertEquals(app().getString(R.string.foreground_notification_channel_name), foreground.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_LOW, foreground.getImportance());
        assertEquals(app().getString(R.string.location_notification_channel_name), location.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, location.getImportance());

        grant();
        SplashActivity splash = launch();
        // Right after setup nothing is started; the menu only appears after the paused main looper
        // is advanced by 300 ms.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(300);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building the menu from the splash's own intent checks that the intent selects the alarms
        // tab: the ALARMS_TAG fragment is visible and bottom bar item 0 is active.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        idle();
        assertTrue(menu.getSupportFragmentManager().findFragmentByTag("ALARMS_TAG").isVisible());
        assertEquals(0, ((SmoothBottomBar) menu.findViewById(R.id.bottomBar)).getActiveItem());
    }

    @Test
    public void firstLaunchAsksDenialShowsRationaleWhoseOkAsksAgain() {
        SplashActivity splash = launch();
        ShadowActivity.PermissionsRequest first = assertAsked(splash);
        assertNull(ShadowDialog.getLatestDialog());

        // The user denies once: the system now offers the rationale.
        setRationale(true);
        // The callback is called directly, as the system would after the user answers the dialog.
        splash.onRequestPermissionsResult(34, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(storedDenial());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(app().getString(R.string.permission_rationale), ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A different request object proves that OK asked again, not that the first request is
        // being seen twice.
        assertNotSame(first, assertAsked(splash));

        // The user grants it now: the menu opens 300 ms later.
        grant();
        splash.onRequestPermissionsResult(34, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idleFor(300);
        assertEquals(MenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void neverAskDenialNeedsNoRationaleAndTheNextLaunchOffersOkAndNever() {
        SplashActivity first = launch();
        // The rationale flag is left false here, which is how a "never ask again" denial looks:
        // the denial is stored but no dialog is shown.
        first.onRequestPermissionsResult(34, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(storedDenial());
        assertNull(ShadowDialog.getLatestDialog());

        // Next launch: stored denial, no rationale -> the never-ask dialog.
        SplashActivity splash = launch();
        // The request is recorded before the click, so a new one made by the click can be told
        // apart.
        ShadowActivity.PermissionsRequest before = shadowOf(splash).getLastRequestedPermission();
        o.a.a.a.i_2 dialog = o.a.a.a.i_2.getLastBuilt();
        assertTrue(dialog.a_4.isShowing());
        assertEquals(app().getString(R.string.permission_never_ask_dialog_text), dialog.e.getText().toString());
        assertEquals(View.VISIBLE, dialog.l.getVisibility());
        // Clicking l must close the dialog and ask again while the splash stays open.
        dialog.l.performClick();
        assertFalse(dialog.a_4.isShowing());
        assertNotSame(before, assertAsked(splash));
        assertFalse(splash.isFinishing());

        SplashActivity again = launch();
        dialog = o.a.a.a.i_2.getLastBuilt();
        assertEquals("Never", dialog.k_3.getText().toString());
        // The "Never" choice must close the dialog, show the denial toast and finish the splash.
        dialog.k_3.performClick();
        assertFalse(dialog.a_4.isShowing());
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyResultChangesNothing() {
        SplashActivity splash = launch();
        // With empty arrays nothing may change, even after 1000 ms: no stored denial, no dialog,
        // no menu, and the splash keeps running.
        splash.onRequestPermissionsResult(34, new String[0], new int[0]);
        idleFor(1000);
        assertFalse(storedDenial());
        assertNull(ShadowDialog.getLatestDialog());
        // Every queued start is drained, because other activities may have been started, and none
        // of them may be the menu.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertFalse(new ComponentName(app(), MenuActivity.class).equals(started.getComponent()));
        }
        assertFalse(splash.isFinishing());
    }
}
