package com.alvelio.enes.notifier.ui.alarm;

import static com.alvelio.enes.notifier.utils.Run.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.utils.ForegroundServiceO;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
// The snooze clock (AlarmEvent's stamp, the service's "now") runs on Robolectric's clock.
@Config(instrumentedPackages = {"app.model", "com.alvelio.enes.notifier.utils"})
public class AlarmActivityTest {
    private ServiceController<ForegroundServiceO> service;
    private ActivityController<AlarmActivity> shown;

    @Before
    public void setUp() {
        reset();
        grant();
        // The alarm screen comes up over the lock screen (Robolectric's keyguard shadow cannot take
        // the null callback the app passes while unlocked; a device can).
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        store(goal("a", 0, 100, true), goal("b", 1000, 100, true));
        ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        service = service();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), ForegroundServiceO.class), service.get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        reset();
    }

    /** The alarm screen as the service opens it, 3 s after a goal is entered; null when it does not ring. */
    private AlarmActivity ring() {
        idleFor(3000);
        Intent intent = nextActivity();
        if (intent == null) return null;
        shown = Robolectric.buildActivity(AlarmActivity.class, intent).setup();
        idle();
        return shown.get();
    }

    /** The screen finished itself; the system then stops and destroys it. */
    private void closed() {
        assertTrue(shown.get().isFinishing());
        shown.pause().stop().destroy();
    }

    private void slideLeftAndPick(int item) {
        drag(shown.get().findViewById(R.id.alarmListSlide), 0.5f, 0f);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        closed();
    }

    @Test
    public void showsTheRingingGoalsAndSlideRightTurnsThemOff() {
        deliver(0);
        Date before = new Date();
        AlarmActivity activity = ring();
        Date after = new Date();
        SimpleDateFormat date = new SimpleDateFormat("MMMM d yyyy", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat(DateFormat.is24HourFormat(activity) ? "HH:mm" : "h:mm a", Locale.getDefault());
        String text = ((TextView) activity.findViewById(R.id.tvDate)).getText() + " "
                + ((TextView) activity.findViewById(R.id.tvTime)).getText();
        assertTrue(text, Arrays.asList(date.format(before) + " " + time.format(before),
                date.format(after) + " " + time.format(after)).contains(text));
        LinearLayout names = activity.findViewById(R.id.alarmNotifierLayout);
        assertEquals(1, names.getChildCount());
        assertEquals("You have arrived: note a", ((TextView) names.getChildAt(0)).getText().toString());
        // The ringtone plays on the alarm stream.
        ShadowMediaPlayer player = shadowOf(activity.getMediaPlayer());
        assertTrue(player.isReallyPlaying());
        assertEquals(AudioAttributes.USAGE_ALARM, player.getAudioAttributes().getUsage());
        shadowOf(app()).clearStartedServices();

        drag(activity.findViewById(R.id.alarmListSlide), 0.5f, 0.7f);
        assertFalse(activity.isFinishing());
        drag(activity.findViewById(R.id.alarmListSlide), 0.5f, 1f);
        assertFalse(stored().get(0).enabled);
        assertTrue(stored().get(1).enabled);
        assertNotNull(shadowOf(app()).getNextStoppedService());
        Intent start = shadowOf(app()).getNextStartedService();
        closed();

        // The system hands the start to the running service, which the screen kept bound. It rings again only
        // for the goal still on, showing just that one, and never for the goal turned off.
        service.withIntent(start).startCommand(0, 2);
        deliver(500, 0);
        assertNull(ring());
        deliver(1000);
        names = ring().findViewById(R.id.alarmNotifierLayout);
        assertEquals(1, names.getChildCount());
        assertEquals("You have arrived: note b", ((TextView) names.getChildAt(0)).getText().toString());
    }

    @Test
    public void snoozeChoicesAreHonouredByTheService() {
        deliver(0);
        drag(ring().findViewById(R.id.alarmListSlide), 0.5f, 0f);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("2 minutes", "5 minutes", "10 minutes", "20 minutes", "30 minutes", "1 hour",
                "Until next time"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(1); // 5 minutes
        closed();

        // Blocked for 5 minutes, then it rings again on the next fix.
        deliver(10);
        assertNull(ring());
        idleFor(4 * 60_000);
        deliver(10);
        assertNull(ring());
        idleFor(60_000);
        deliver(10);
        assertNotNull(ring());

        // "Until next time" blocks while inside, leaving the radius clears it.
        slideLeftAndPick(6);
        deliver(20);
        idleFor(60 * 60_000);
        deliver(20);
        assertNull(ring());
        deliver(300);
        deliver(0);
        assertNotNull(ring());

        // Back turns the alarm off.
        shown.get().onBackPressed();
        assertFalse(stored().get(0).enabled);
        closed();
    }
}
