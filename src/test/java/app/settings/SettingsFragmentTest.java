/*
 * Robolectric tests of the settings tab, reached through the menu's bottom bar. They check its
 * preference keys, the About dialog's version text and its two link intents, and the Pro entry.
 * With a store offering the product, the Pro entry opens the billing dialog; with no store, it
 * shows an error toast.
 */
package app.settings;

import static com.alvelio.enes.notifier.ui.map.MapRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.Preference;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Both annotations sit on one method, so shared state is reset before each test and again
     * after it.
     */
    @Before
    @After
    public void clean() {
        reset();
    }

    /** The screen's keys, About with its version and links, Buy pro through billing. */
    @Test
    public void settingsScreen() throws Exception {
        // The store is set up offering the pro product, so the Pro click below has a price to
        // show.
        playStore(PRO);
        MenuActivity menu = openMenu();
        SettingsFragment settings = settings(menu);
        for (String key : new String[] {"PREF_KEY_SERVICE_TYPE", "PREF_KEY_SERVICE_DISTANCE", "PREF_KEY_SHOW_INACTIVE_ALARMS"}) {
            assertNotNull(key, settings.findPreference(key));
        }
        Preference about = settings.findPreference("PREF_KEY_ABOUT");
        about.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.2.3", ((TextView) dialog.findViewById(R.id.tvAboutAppVersion)).getText().toString());
        dialog.findViewById(R.id.tvAboutOpenSource).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next call sees
        // only the terms link.
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(menu.getString(R.string.about_open_source_url), link.getDataString());
        dialog.findViewById(R.id.tvAboutTermsOfServices).performClick();
        assertEquals(menu.getString(R.string.about_terms_of_services_url), shadowOf(menu).getNextStartedActivity().getDataString());
        dialog.dismiss();
        settings.findPreference("PREF_KEY_PRO").performClick();
        Dialog pro = billingDialog();
        assertTrue(pro.isShowing());
        assertEquals("$1.99", ((TextView) pro.findViewById(R.id.tvProPrice)).getText().toString());
        assertNotNull(pro.findViewById(R.id.btBuy));
    }

    /** Without the Play Store, Buy pro shows the error toast and no dialog. */
    @Test
    public void buyProWithoutBilling() {
        SettingsFragment settings = settings(openMenu());
        settings.findPreference("PREF_KEY_PRO").performClick();
        // No playStore() call here; idle lets the queued billing work run before the toast is
        // read.
        idle();
        assertEquals(settings.getString(R.string.buy_pro_error_message), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
