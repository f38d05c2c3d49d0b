/*
 * Callable that shows a short toast with the buy-pro error message on the settings fragment's
 * activity and returns that Toast. SettingsFragment hands it to showProDialog as the callback when
 * no purchase is recorded.
 */
package app.settings;

import android.content.Context;
import android.widget.Toast;

import com.alvelio.enes.notifier.R;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class BuyProCallable<V> implements Callable {
    public final SettingsFragment settingsFragment;

    public BuyProCallable(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public Object call() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the callback runs.
        Context context = settingsFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        String message = settingsFragment.getString(R.string.buy_pro_error_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.buy_pro_error_message)");
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        return toast;
    }
}
