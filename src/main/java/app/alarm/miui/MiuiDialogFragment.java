/*
 * Shows an alert that cannot be cancelled and has a single button, which records that the dialog
 * was answered and opens the system developer settings. The preference write comes first, so the
 * flag is stored even if no activity can handle the settings intent. The dialog is dismissed after
 * the attempt in every case.
 */
package app.alarm.miui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.alvelio.enes.notifier.R;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MiuiDialogFragment extends DialogFragment {
   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // With cancelable set to false, back presses and taps outside leave the dialog up, so only
      // the positive button closes it.
      this.setCancelable(false);
   }

   @Override
   @NotNull
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      AlertDialog dialog = new AlertDialog.Builder(this.getContext()).setTitle(R.string.miui_dialog_title).setMessage(R.string.miui_dialog_message).setPositiveButton(R.string.miui_dialog_open_dev_settings, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialogInterface, int which) {
            // PREF_KEY_MIUI_DIALOG is written to the default shared preferences with apply(),
            // which saves in the background rather than blocking the click.
            PreferenceManager.getDefaultSharedPreferences(MiuiDialogFragment.this.getContext()).edit().putBoolean("PREF_KEY_MIUI_DIALOG", true).apply();

            try {
               MiuiDialogFragment.this.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
            } catch (Exception e) {
               // Report the failure to every planted logging tree
               Timber.e(e);
            }

            MiuiDialogFragment.this.dismiss();
         }
      }).create();
      Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(cont\u2026  }\n            .create()");
      return dialog;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
