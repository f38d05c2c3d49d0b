/*
 * Builds the settings screen from the app_preferences XML and wires two of its entries. Each
 * onCreatePreferences call creates a BillingRepository from the application and starts its billing
 * client before any listener can use it. The about entry opens a full-width dialog with version
 * text and two links. The pro entry shows an error toast if no repository exists, says the pro
 * version is already owned when the static purchase flag is set, and otherwise opens the pro
 * dialog with BuyProCallable as its callback.
 */
package app.settings;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.billing.BillingRepository;

import com.alvelio.enes.notifier.R;

import androidx.preference.PreferenceFragmentCompat;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SettingsFragment extends PreferenceFragmentCompat {

    @Nullable
    public BillingRepository billingManager;
    /**
     * defaultValue is a public constant 0 that nothing in this class reads.
     */
    public static final int defaultValue = 0;


    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.app_preferences, rootKey);
        Activity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Application application = requireActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        // The repository is held in a field so that the pro listener below reads this same
        // instance at click time.
        this.billingManager = new BillingRepository(application);
        BillingRepository billingRepository = this.billingManager;
        Intrinsics.checkNotNull(billingRepository);
        billingRepository.initBillingClient();

        // findPreference returns null when the key is absent from the XML, so each listener is
        // attached only if its entry exists.
        final Preference about = findPreference("PREF_KEY_ABOUT");
        if (about != null) {
            about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    // A new dialog is built on every click, so repeated taps create separate
                    // dialogs rather than reusing one.
                    Dialog aboutDialog = new Dialog(SettingsFragment.this.requireActivity());
                    aboutDialog.setContentView(R.layout.dialog_about);

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window window = aboutDialog
                            .getWindow();
                    Intrinsics.checkNotNull(window);
                    Intrinsics.checkNotNullExpressionValue(window, "aboutDialog.window!!");
                    // Copying the window's current attributes first keeps everything except the
                    // width and height, which are overridden next.
                    layoutParams.copyFrom(window.getAttributes());
                    // The dialog fills the screen width and is as tall as its content.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    window.setAttributes(layoutParams);

                    TextView aboutAppVersion = aboutDialog
                            .findViewById(R.id.tvAboutAppVersion);
                    TextView aboutOpenSource = aboutDialog
                            .findViewById(R.id.tvAboutOpenSource);
                    TextView aboutTermsOfServices = aboutDialog
                            .findViewById(R.id.tvAboutTermsOfServices);

                    Intrinsics.checkNotNullExpressionValue(aboutAppVersion, "tvAboutAppVersion");
                    aboutAppVersion.setText(SettingsFragment.this.requireActivity().getString(
                            R.string.version_text,
                            "1.2.3"));

                    aboutOpenSource.setOnClickListener(AboutClickListeners.OPEN_SOURCE);

                    aboutTermsOfServices.setOnClickListener(AboutClickListeners.TERMS_OF_SERVICES);

                    aboutDialog.setCancelable(true);
                    aboutDialog.show();
                    // Returning true tells the preference framework that the click was handled.
                    return true;
                }
            });
        }
        final Preference buyPro = findPreference("PREF_KEY_PRO");
        if (buyPro != null) {
            buyPro.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {

                    // A null repository gets the same error toast that BuyProCallable shows,
                    // without opening the pro dialog.
                    if (billingManager == null) {
                        Context context = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                        String message = getString(R.string.buy_pro_error_message);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.buy_pro_error_message)");
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                        return true;
                    }
                    BillingRepository billing = SettingsFragment.this
                            .billingManager;
                    Intrinsics.checkNotNull(billing);
                    // purchaseSucceeded is a static field of BillingRepository, so it is one flag
                    // shared by every repository instance; it is the same flag the alarm toggle
                    // checks.
                    boolean purchaseSucceeded = BillingRepository.purchaseSucceeded;
                    if (purchaseSucceeded) {
                        Context context = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                        String message = getString(R.string.already_owned_message);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.already_owned_message)");
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                        return true;
                    } else {
                        Timber.tag("AAAA Settings").d("Activity: " + requireActivity());
                        FragmentActivity requireActivityForDialog = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivityForDialog, "requireActivity()");
                        // The second argument is true here and false in the alarm list's call, and
                        // BuyProCallable shows the error toast when it is invoked.
                        billing.showProDialog(requireActivityForDialog, true,
                                new BuyProCallable<>(SettingsFragment.this));
                        return true;
                    }
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
