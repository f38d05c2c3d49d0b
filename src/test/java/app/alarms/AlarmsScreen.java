package app.alarms;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import app.model.Goal;
import f.b.a.a.BillingStore;

import testing.AppRun;

/** Opens the alarms tab as the app does (splash, then MenuActivity from the started intent) and reads it. */
final class AlarmsScreen extends AppRun {
    final MenuActivity menu;
    final AlarmsFragment fragment;

    private AlarmsScreen(MenuActivity menu) {
        this.menu = menu;
        this.fragment = (AlarmsFragment) menu.getSupportFragmentManager().findFragmentByTag("ALARMS_TAG");
    }

    static Goal goal(String id, String note, int radius, boolean enabled, int flags) {
        Goal goal = goal(id, 41.0 + radius / 1000.0, radius, enabled);
        goal.note = note;
        goal.flags = (byte) flags;
        return goal;
    }

    static AlarmsScreen open() {
        return new AlarmsScreen(openMenu());
    }

    <T extends View> T view(int id) {
        return fragment.requireView().findViewById(id);
    }

    /** Opens the list slide with its fab, as the user does, and lets the rows be laid out. */
    RecyclerView showList() {
        view(R.id.fabSlider).performClick();
        idle();
        return list();
    }

    RecyclerView list() {
        RecyclerView list = view(R.id.rvAlarm);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        idle();
        return list;
    }

    View row(int position) {
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    GoogleMap bigMap() {
        return fragment.googleMap;
    }

    /** The progress a switch shows (the switches play res/raw/toggle.json). */
    static float switchProgress(LottieAnimationView view) {
        return view.getProgress();
    }

    /** A purchase of pro: the store holds it and tells the app, as the Play Store does when one completes. */
    static void purchase() throws Exception {
        String json = "{\"productId\":\"notifier_pro_mode\",\"purchaseToken\":\"t1\"}";
        BillingStore.addPurchase(json, "sig");
        purchasesUpdated(0, "sig", json);
    }

    /** The pro dialog, once the billing queries have answered. */
    static Dialog awaitDialog() throws Exception {
        Dialog dialog = billingDialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.btClose) == null) {
            throw new AssertionError("no pro dialog");
        }
        return dialog;
    }

    /** A finger drags the row at position to the left across the list, through the list's own touch handling. */
    void swipeLeft(int position) {
        RecyclerView list = list();
        View row = row(position);
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(list, t + step * 20, MotionEvent.ACTION_MOVE, x - step * list.getWidth() / 10f, y);
        }
        touch(list, t + 240, MotionEvent.ACTION_UP, 0, y);
        idleFor(1000);
    }

    /** The action button of the Snackbar now shown. */
    View snackbarAction() {
        idle();
        View action = menu.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        if (action == null || action.getVisibility() != View.VISIBLE) {
            throw new AssertionError("no Snackbar action");
        }
        return action;
    }

    /** The in-memory map a MapView owns (its getMapAsync hands the same map to every caller). */
    static GoogleMap mapOf(MapView view) {
        final GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }
}
