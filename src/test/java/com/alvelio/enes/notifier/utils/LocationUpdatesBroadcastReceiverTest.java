/*
 * Robolectric tests of LocationUpdatesBroadcastReceiver, which gets batches of fixes through the
 * PendingIntent registered in setUp. The receiver posts a "Hoooooop" notification for each enabled
 * goal in range, with a group summary and a content intent that ends at MenuActivity. It removes
 * notified goals from storage, saves the last position and decides whether to start the service.
 * The helpers read posted notifications, and logs under the tag "AAA broadcast".
 */
package com.alvelio.enes.notifier.utils;

import static com.alvelio.enes.notifier.utils.Run.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import app.model.Goal;

import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesBroadcastReceiverTest {

    @Before
    public void setUp() {
        reset();
        // Planting a DebugTree sends Timber output to android.util.Log, where ShadowLog lets
        // logged() read it; reset uproots it again.
        Timber.plant(new Timber.DebugTree());
        grant();
        // The batched updates come to the receiver through a PendingIntent carrying the action it checks.
        Intent intent = new Intent(app(), LocationUpdatesBroadcastReceiver.class)
                .setAction(new LocationUpdatesBroadcastReceiver().processUpdatesAction);
        LocationServices.getFusedLocationProviderClient(app()).requestLocationUpdates(LocationRequest.create(),
                PendingIntent.getBroadcast(app(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    @After
    public void tearDown() {
        reset();
    }

    private static List<Notification> posted() {
        // Every notification posted through the shadow NotificationManager.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The goal notification showing this note (ids are time-based, so one may replace another). */
    private static Notification notified(String note) {
        for (Notification n : posted()) {
            // Matching goes by title and text, because the ids cannot be predicted.
            if ("Hoooooop".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    && note.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        }
        return null;
    }

    private static void batch(double... northMetres) {
        ArrayList<android.location.Location> fixes = new ArrayList<>();
        for (double m : northMetres) fixes.add(fix(m));
        // All fixes go out as one batch, unlike Run.deliver, which sends one update per fix; idle
        // lets the receiver's work finish.
        FusedLocationProviderClient.deliver(fixes);
        idle();
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AAA broadcast")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void notifiesGoalsInRangeAndKeepsTheServiceDecision() {
        store(goal("a", 0, 100, true), goal("c", 800, 50, true));
        // Goal a (0 m, radius 100) is reached by the last fix at 0 m and removed. Goal c (800 m,
        // radius 50) is out of range and stays.
        batch(-300, 0);
        Notification goal = notified("note a");
        Notification summary = posted().stream().filter(n -> (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0)
                .findFirst().get();
        assertEquals(goal.getGroup(), summary.getGroup());
        // The saved intents form the back stack; the last one is what the notification opens.
        Intent[] stack = shadowOf(goal.contentIntent).getSavedIntents();
        assertEquals(MenuActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        assertEquals(1, stored().size());
        assertEquals("c", stored().get(0).id);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getString("PREF_KEY_LAST_LATLNG", "")
                .contains(String.valueOf(fix(0).getLatitude())));
        assertTrue(logged("start Foreground service at [0, 0]"));

        // A still fix is skipped while the service is off, and checked while it runs.
        store(goal("d", 0, 100, true));
        // Goal d is 2 m away with a 100 m radius, so getting no notification means the fix was
        // skipped, not that it was out of range.
        batch(2);
        assertNull(notified("note d"));
        // Once the service has been created, the receiver must process the same still fix.
        ForegroundServiceO service = service().get();
        batch(2);
        assertNotNull(notified("note d"));
        assertTrue(stored().isEmpty());
        // After the service stops, still fixes are skipped again.
        store(goal("e", 0, 100, true));
        service.onDestroy();
        idle();
        batch(2);
        assertNull(notified("note e"));
    }

    @Test
    public void removingANotifiedGoalKeepsTheNextOneCheckedAndDisabledGoalsStay() {
        store(goal("a", 0, 100, true), goal("x", 10, 100, false), goal("b", 20, 100, true), goal("c", 5000, 100, true));
        // Goals a (0 m) and b (20 m) are both within 100 m of the fix and are removed. Disabled x
        // and distant c stay, in their stored order. b being notified shows that removing a did
        // not skip the next goal in the list.
        batch(0);
        ArrayList<Goal> left = stored();
        assertEquals(2, left.size());
        assertEquals("x", left.get(0).id);
        assertEquals("c", left.get(1).id);
        assertNotNull(notified("note b"));
        // A disabled goal in range is neither notified nor removed.
        assertNull(notified("note x"));
    }
}
