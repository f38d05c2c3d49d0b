/*
 * Robolectric tests of ForegroundServiceO. The service runs only while some stored goal is enabled
 * and shows the nearest goal in its foreground notification. It opens AlarmActivity once a goal
 * has been reached for 3 s, and it scales its movement threshold and update interval. It also
 * reacts to disabled location settings. The Run helpers place goals and fixes a number of metres
 * north of one base point, feed fixes one by one to the registered callback, and create the
 * service and idle.
 */
package com.alvelio.enes.notifier.utils;

import static com.alvelio.enes.notifier.utils.Run.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.alvelio.enes.notifier.ui.alarm.AlarmActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceOTest {

    @Before
    @After
    public void clean() {
        reset();
    }

    private static boolean isService(Intent intent) {
        // The null check covers an empty queue, where getNextStartedService returns null.
        return intent != null && ForegroundServiceO.class.getName().equals(intent.getComponent().getClassName());
    }

    @Test
    public void runsWhileAGoalIsEnabledAndRingsOnArrival() {
        store(goal("a", 0, 100, true));
        // Goal a was stored as enabled before the menu opened, so opening the menu must start the
        // service.
        openMenu();
        assertTrue(isService(shadowOf(app()).getNextStartedService()));
        // Saving the only goal as disabled must stop the service without starting it again.
        store(goal("a", 0, 100, false));
        assertTrue(isService(shadowOf(app()).getNextStoppedService()));
        assertNull(shadowOf(app()).getNextStartedService());
        store(goal("a", 0, 100, true), goal("b", 180, 100, true));
        assertTrue(isService(shadowOf(app()).getNextStartedService()));
        // Changing the service type while the service runs must restart it: one stop followed by
        // one start.
        pref("PREF_KEY_SERVICE_TYPE", "3");
        assertTrue(isService(shadowOf(app()).getNextStoppedService()));
        assertTrue(isService(shadowOf(app()).getNextStartedService()));

        ForegroundServiceO service = service().get();
        assertEquals("Notifier | Your alarms are active", text(service));
        // Goal a sits at 0 m, so a fix at -500 m is 500 m from it, and the text names it as the
        // nearest.
        deliver(-500);
        assertEquals("note a | Nearest alarm: 500 m away", text(service));
        // The fix at 0 m is inside a's 100 m radius. After 1000 ms, a fix at 90 m puts b (at 180
        // m) 90 m away, inside its radius too. Another 1999 ms brings the total to 2999 ms with no
        // alarm yet; 1 ms more reaches 3000 ms, and the alarm rings for both goals.
        deliver(0);
        idleFor(1000);
        deliver(90); // b entered inside the 3 s window, a still inside
        idleFor(1999);
        assertNull(nextActivity());
        idleFor(1);
        Intent alarm = nextActivity();
        assertEquals(AlarmActivity.class.getName(), alarm.getComponent().getClassName());
        assertTrue((alarm.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(Arrays.asList("note a", "note b"), service.getAlarmNames());
        // Fixes that stay inside the radii must not ring again, even after a further 3000 ms.
        deliver(95, 100);
        idleFor(3000);
        assertNull(nextActivity());

        // Removing the task must schedule an ELAPSED_REALTIME alarm whose PendingIntent starts
        // this service again.
        service.onTaskRemoved(null);
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, restart.type);
        assertTrue(shadowOf(restart.operation).isServiceIntent());
        assertTrue(isService(shadowOf(restart.operation).getSavedIntent()));
    }

    @Test
    public void movementThresholdFollowsServiceDistance() {
        grant();
        store(goal("a", 1000, 10, true));
        String[] settings = {"3", "2", "1", "0"};
        // Settings "3", "2", "1" and "0" must give thresholds of 3, 5, 7 and 10 m. A fix 0.5 m
        // short of the threshold leaves the text unchanged, and one 0.5 m past it changes it.
        // settings[k] is the failure message.
        int[] metres = {3, 5, 7, 10};
        for (int k = 0; k < settings.length; k++) {
            pref("PREF_KEY_SERVICE_DISTANCE", settings[k]);
            ServiceController<ForegroundServiceO> controller = service();
            deliver(0);
            String first = text(controller.get());
            deliver(metres[k] - 0.5);
            assertEquals(settings[k], first, text(controller.get()));
            deliver(metres[k] + 0.5);
            assertNotEquals(settings[k], first, text(controller.get()));
            controller.destroy();
            // The registered callbacks are cleared, so the next setting's service is the only
            // receiver of the fixes.
            FusedLocationProviderClient.reset();
        }
    }

    @Test
    public void intervalGrowsWhileStillAndDropsBackOnMovement() {
        grant();
        store(goal("a", 1000, 10, true));
        ServiceController<ForegroundServiceO> controller = service();
        GoogleApiClient first = controller.get().getGoogleApiClient();
        // The first fix sets the reference and the next ten are still. After one more still fix
        // the interval must go from 10 s to 20 s, and after eleven more to 30 s. idleFor(0) runs
        // the work queued for the current time.
        deliver(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        idleFor(0);
        assertEquals(10_000, interval());
        deliver(0);
        idleFor(0);
        assertEquals(20_000, interval());
        // The rebuilt client replaces the old one, which is disconnected; destroy disconnects the last.
        assertFalse(first.isConnected());
        assertTrue(controller.get().getGoogleApiClient().isConnected());
        deliver(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        idleFor(0);
        assertEquals(30_000, interval());
        // A 50 m move passes the threshold and must bring the interval back to 10 s.
        deliver(50);
        idleFor(0);
        assertEquals(10_000, interval());
        controller.destroy();
        assertFalse(controller.get().getGoogleApiClient().isConnected());
    }

    @Test
    public void locationSettingsThatFailOpenTheSettingsOrStopTheService() {
        grant();
        store(goal("a", 1000, 10, true));
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        ServiceController<ForegroundServiceO> off = service();
        // With location off, the service must open the location source settings and keep running,
        // without registering any callback.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextActivity().getAction());
        assertFalse(shadowOf(off.get()).isStoppedBySelf());
        assertTrue(FusedLocationProviderClient.getRegisteredCallbacks().isEmpty());

        // Without a GPS provider no settings change helps: the service stops itself.
        shadowOf(manager).removeProvider(LocationManager.GPS_PROVIDER);
        ServiceController<ForegroundServiceO> unavailable = service();
        assertNull(nextActivity());
        assertTrue(shadowOf(unavailable.get()).isStoppedBySelf());
    }

    private static long interval() {
        // Exactly one callback must be registered; the interval is read from its request.
        List<LocationCallback> callbacks = FusedLocationProviderClient.getRegisteredCallbacks();
        assertEquals(1, callbacks.size());
        return FusedLocationProviderClient.getRequest(callbacks.get(0)).getInterval();
    }
}
