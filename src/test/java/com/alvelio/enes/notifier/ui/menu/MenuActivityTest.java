/*
 * Robolectric tests of MenuActivity: the bottom bar switching between the Alarms and Settings
 * fragments, Back closing the slide-up panels before leaving, Google API client failures shown as
 * snackbars, and the MIUI dialog that stores a preference flag once confirmed. The static helpers
 * find fragments by tag, read the dialog out of its DialogFragment and search the view tree for
 * text. State is reset before and after each test.
 */
package com.alvelio.enes.notifier.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppRun.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarms.AlarmsFragment;
import app.base.mvvm.BaseMapViewModel;
import app.model.Goal;

import com.alvelio.enes.notifier.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mancj.slideup.SlideUp;

import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Before
    @After
    public void clean() {
        reset();
    }

    /**
     * Presses Back, then runs pending work so fragment and panel changes are done before
     * asserting.
     */
    private static void back(MenuActivity menu) {
        menu.onBackPressed();
        idle();
    }

    /**
     * True only when the fragment exists and is visible; a hidden tab that is still found by tag
     * counts as not shown.
     */
    private static boolean shown(MenuActivity menu, String tag) {
        Fragment fragment = menu.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Null when no dialog fragment with that tag was added.
     */
    private static AlertDialog miuiDialog(MenuActivity menu) {
        DialogFragment fragment = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("miui_dialog");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /**
     * False when the flag has never been written.
     */
    private boolean miuiFlag() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("PREF_KEY_MIUI_DIALOG", false);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly; this finds
     * snackbar messages without knowing their ids.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void bottomBarSwitchesTabsAndBackFromSettingsReturnsToAlarms() {
        MenuActivity menu = openMenu();
        assertNull(miuiDialog(menu));
        SmoothBottomBar bar = menu.findViewById(R.id.bottomBar);
        // Tapping the bar at three quarters of its width picks the settings item, at one quarter
        // the alarms item.
        tap(bar, 0.75f);
        idle();
        assertTrue(shown(menu, "SETTINGS_TAG"));
        assertFalse(shown(menu, "ALARMS_TAG"));
        tap(bar, 0.25f);
        idle();
        assertTrue(shown(menu, "ALARMS_TAG"));
        assertFalse(shown(menu, "SETTINGS_TAG"));

        tap(bar, 0.75f);
        idle();
        // Back from Settings returns to Alarms and resets the bar's active item to 0; a second
        // Back finishes the activity.
        back(menu);
        assertTrue(shown(menu, "ALARMS_TAG"));
        assertFalse(shown(menu, "SETTINGS_TAG"));
        assertEquals(0, bar.getActiveItem());
        assertFalse(menu.isFinishing());
        back(menu);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backClosesTheDetailSlideThenTheListSlideBeforeLeaving() {
        store(new Goal("g1", 41.0, 29.0, 300));
        MenuActivity menu = openMenu();
        AlarmsFragment alarms = (AlarmsFragment) menu.getSupportFragmentManager().findFragmentByTag("ALARMS_TAG");
        // The list and detail panels are static fields on BaseMapViewModel, read after the menu
        // has opened.
        SlideUp list = BaseMapViewModel.sharedDialog;
        SlideUp detail = BaseMapViewModel.sharedSnackbar;

        // Only the list slide is open.
        menu.findViewById(R.id.fabSlider).performClick();
        // fabSlider opens only the list slide; Back closes it without leaving.
        assertTrue(list.isVisible());
        back(menu);
        assertFalse(list.isVisible());
        assertFalse(menu.isFinishing());

        // The detail opened from a row of the list: Back brings the list back, then closes it.
        menu.findViewById(R.id.fabSlider).performClick();
        idle();
        ((RecyclerView) menu.findViewById(R.id.rvAlarm)).getChildAt(0).performClick();
        idle();
        // Opening the detail from a row hides the list, so Back reopens the list before a second
        // Back closes it.
        assertTrue(detail.isVisible());
        assertFalse(list.isVisible());
        back(menu);
        assertFalse(detail.isVisible());
        assertTrue(list.isVisible());
        back(menu);
        assertFalse(list.isVisible());
        assertFalse(menu.isFinishing());

        // The detail opened from a marker on the big map: Back closes it alone.
        alarms.googleMap.performMarkerClick(alarms.googleMap.getMarkers().get(0));
        idle();
        assertTrue(detail.isVisible());
        back(menu);
        assertFalse(detail.isVisible());
        assertFalse(list.isVisible());
        assertFalse(menu.isFinishing());
        back(menu);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void googleApiClientFailureAndSuspensionShowSnackbars() {
        MenuActivity menu = openMenu();
        GoogleApiClient client = menu.getMenuViewModel().googleApiClient;
        View root = menu.getWindow().getDecorView();
        // Failure and suspension are simulated on the view model's client; each is checked only by
        // its snackbar text.
        client.simulateConnectionFailure(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        idle();
        assertTrue(hasText(root, "Exception while connecting to Google Play services"));
        client.simulateConnectionSuspended(GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST);
        idle();
        assertTrue(hasText(root, "Connection suspended"));
    }

    @Test
    public void miuiDialogStoresTheFlagAndOpensDeveloperSettings() {
        // Overriding this system property makes the device look like MIUI, which brings up the
        // dialog on start.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        MenuActivity menu = openMenu();
        AlertDialog dialog = miuiDialog(menu);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(miuiFlag());
        // The positive button saves the flag, starts the developer settings screen and dismisses
        // the dialog.
        assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", shadowOf(menu).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void miuiDialogUntilTheFlagIsSetAndAMissingSettingsScreenIsOnlyLogged() {
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        List<Throwable> logged = new ArrayList<>();
        // Records only log calls that carry a throwable.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (t != null) {
                    logged.add(t);
                }
            }
        });
        // The dialog is left unanswered, so the flag stays unset.
        assertTrue(miuiDialog(openMenu()).isShowing());
        // Still unset: shown again on the next start; this device has no developer settings screen.
        shadowOf(app()).checkActivities(true);
        // checkActivities(true) makes starting an activity fail when no activity handles the
        // intent, so the developer settings start throws. The app logs that one throwable, saves
        // the flag and keeps running.
        MenuActivity menu = openMenu();
        AlertDialog dialog = miuiDialog(menu);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(miuiFlag());
        assertFalse(dialog.isShowing());
        assertEquals(1, logged.size());
        assertFalse(menu.isFinishing());

        // With the flag set, the next start adds no dialog.
        assertNull(miuiDialog(openMenu()));
    }
}
