/*
 * Decides at start-up whether fine location access is granted and routes on that. When it is
 * granted, onCreate posts an OpenMenuTask after 300 ms. When it is not, onCreate compares a flag
 * stored in the "GENERIC_PREFERENCES" preferences with shouldShowRequestPermissionRationale: it
 * shows a dialog when the two differ and requests the permission when they match.
 * onRequestPermissionsResult handles answers for requestCode 34: it posts the same menu task once
 * every requested permission checks as granted, and otherwise stores the flag as true and may show
 * an AlertDialog. That stored flag is the only state the two methods share.
 */
package com.alvelio.enes.notifier.ui.splash;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.splash.DeniedClickListener;
import app.base.splash.OkClickListener;
import app.splash.OpenMenuTask;
import app.splash.PermissionClickListener;

import com.alvelio.enes.notifier.R;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import o.a.a.a.p_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
* Karar Giris Ekranimiz.
* */
public final class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final int PLACEHOLDER_CODE = 0;

    /**
     * This code goes with every requestPermissions call here, and onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    public final int requestCode = 34;
    /**
     * Log tag for Timber, set once in the constructor to "SplashActivity".
     */
    public final String tag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any result other than PERMISSION_GRANTED takes this branch.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Stored request flag differs from the rationale flag: show the never-ask dialog
            if (this.getSharedPreferences("GENERIC_PREFERENCES", MODE_PRIVATE)
                    .getBoolean("android.permission.ACCESS_FINE_LOCATION", false)
                    != shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                // Example: after a denial the result handler has stored true; if
                // shouldShowRequestPermissionRationale then returns false, true != false and this
                // dialog is built. On a first launch the flag defaults to false, so a false
                // rationale matches it and the request branch runs instead.
                o.a.a.a.i_2 dialog = new o.a.a.a.i_2(this, p_2.DIALOG);
                String dialogLabel = getResources().getString(R.string.warning);
                dialog.c.setText(dialogLabel);
                String dialogExplorer = getString(R.string.permission_never_ask_dialog_text);
                dialog.e.setVisibility(View.VISIBLE);
                dialog.e.setText(dialogExplorer);
                String ok = getResources().getString(R.string.ok);
                dialog.l.setVisibility(View.VISIBLE);
                dialog.l.setText(ok);
                dialog.q = true;
                dialog.d.setVisibility(View.GONE);
                dialog.k_3.setVisibility(View.VISIBLE);
                dialog.k_3.setText("Never");
                dialog.a_4.setCancelable(false);
                // q is set to true a few lines above, so this block always runs here.
                if (dialog.q) {
                    // Stretch the dialog to the full width of the screen
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    Window window = dialog.a_4.getWindow();
                    // requireNonNull throws NullPointerException when no window is present.
                    Objects.requireNonNull(window);
                    // Copying the current attributes first keeps every other window setting; only
                    // width and height are replaced before the attributes are written back.
                    params.copyFrom(window.getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    Window attributesWindow = dialog.a_4.getWindow();
                    Objects.requireNonNull(attributesWindow);
                    attributesWindow.setAttributes(params);
                }
                o.a.a.a.h shownDialog = new o.a.a.a.h(dialog);
                // Both listeners receive this activity and shownDialog and are stored on the inner
                // dialog as m and n; what each click does is decided inside OkClickListener and
                // DeniedClickListener.
                OkClickListener okClickListener = new OkClickListener(this, shownDialog);
                dialog.l.setVisibility(View.VISIBLE);
                dialog.m = okClickListener;
                DeniedClickListener deniedClickListener = new DeniedClickListener(this, shownDialog);
                o.a.a.a.i_2 wrappedDialog = shownDialog.a;
                wrappedDialog.k_3.setVisibility(View.VISIBLE);
                wrappedDialog.n = deniedClickListener;
                // Calling show only when not already showing avoids showing the same dialog twice.
                if (!shownDialog.a.a_4.isShowing()) {
                    shownDialog.a.a_4.show();
                }
            } else {
                // When the flag and the rationale match, the permission is requested at once with
                // requestCode 34, and the answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, this.requestCode);
            }
        } else {
            (new Handler()).postDelayed(new OpenMenuTask(this), 300L);
        }

        // Runs after either branch above, whatever it did, and checks the permission again.
        boolean permissionMissing = false;
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            permissionMissing = true;
        }

        if (permissionMissing) {
            // With the rationale flag true this block only logs; with it false it issues another
            // request with the same requestCode, separate from any dialog or request started
            // above.
            if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                Timber.tag(this.tag).i("Displaying permission rationale to provide additional context.");
            } else {
                Timber.tag(this.tag).i("Requesting permission");
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, this.requestCode);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        // Each check throws if its array is null.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Timber.tag(this.tag).i("onRequestPermissionResult");
        // Answers to other request codes are ignored.
        if (requestCode == this.requestCode) {
            boolean hasResults = false;
            // An empty grantResults array skips all handling below.
            if (grantResults.length != 0) {
                hasResults = true;
            }

            if (hasResults) {
                int resultCount = grantResults.length;

                // One pass runs per result, and each pass rechecks every requested permission
                // through checkSelfPermission rather than reading grantResults.
                for(int resultIndex = 0; resultIndex < resultCount; ++resultIndex) {
                    int permissionRequestIndex = 0;
                    boolean allGranted = true;

                    int permissionNotAllowedIndex;
                    // permissionNotAllowedIndex only holds permissions.length as the loop bound;
                    // the first permission not yet granted ends the loop with allGranted false.
                    for(permissionNotAllowedIndex = permissions.length; permissionRequestIndex < permissionNotAllowedIndex; ++permissionRequestIndex) {
                        if (ContextCompat.checkSelfPermission(this, permissions[permissionRequestIndex]) != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }

                    if (allGranted) {
                        (new Handler()).postDelayed(new OpenMenuTask(this), 300L);
                    } else {
                        // The permission stored is chosen by resultIndex, the outer loop's
                        // position in permissions.
                        String permission = permissions[resultIndex];
                        Intrinsics.checkNotNullParameter(this, "context");
                        Intrinsics.checkNotNullParameter(permission, "permission");
                        SharedPreferences permissionStatus = this.getSharedPreferences("GENERIC_PREFERENCES", MODE_PRIVATE);
                        SharedPreferences.Editor permissionStatusEditor = permissionStatus.edit();
                        // Writes true under the permission's name, the same key onCreate reads, so
                        // the next launch compares this value with the rationale flag.
                        permissionStatusEditor.putBoolean(permission, true);
                        permissionStatusEditor.apply();
                        Intrinsics.checkNotNullParameter(this, "activity");
                        Intrinsics.checkNotNullParameter("android.permission.ACCESS_FINE_LOCATION", "permission");
                        Intrinsics.checkNotNullParameter(this, "context");
                        Intrinsics.checkNotNullParameter("android.permission.ACCESS_FINE_LOCATION", "permission");
                        SharedPreferences preferences = this.getSharedPreferences("GENERIC_PREFERENCES", MODE_PRIVATE);
                        boolean showRationale = false;
                        boolean permissionGranted = false;
                        if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                            showRationale = true;
                        }
                        // Example, when permissions holds the fine location string: the flag reads
                        // true, as just stored. A true rationale makes the values equal,
                        // permissionGranted stays false and the AlertDialog below is shown. A
                        // false rationale makes them differ, so no dialog appears here.
                        if ((preferences.getBoolean("android.permission.ACCESS_FINE_LOCATION", false) != showRationale)) {
                            permissionGranted = true;
                        }

                        // The positive button's PermissionClickListener receives this activity,
                        // and what it does on click is decided there.
                        if (!permissionGranted) {
                            (new AlertDialog.Builder(this)).setTitle(R.string.permission_rationale).setMessage(R.string.permission_denied_explanation).setPositiveButton(R.string.ok, new PermissionClickListener(this)).create().show();
                        }
                    }
                }
            }
        }

    }

    /**
     * Sets tag once; checkNotNullExpressionValue throws if getSimpleName returns null.
     */
    public SplashActivity() {
        String simpleName = SplashActivity.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "SplashActivity::class.java.simpleName");
        this.tag = simpleName;
    }

}
