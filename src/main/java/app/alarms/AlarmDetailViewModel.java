package app.alarms;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;
import com.alvelio.enes.notifier.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.alarm.list.AlarmAdapter;
import app.base.mvvm.BaseMapViewModel;
import app.map.marker.ProgressUpdateListener;
import app.model.Goal;
import app.repository.GoalStore;

import androidx.lifecycle.MutableLiveData;

/**
 * View model of the alarms tab: the stored goals as live data, the list adapter, the big map's
 * markers and circles, and the switch animations.
 */
public class AlarmDetailViewModel extends BaseMapViewModel<AlarmListView> {
    @NotNull
    public final MutableLiveData<ArrayList<Goal>> alarms = new MutableLiveData<>();
    public AlarmAdapter adapter;

    public AlarmDetailViewModel(@NotNull GoalStore dataManager) {
        super(dataManager);
        // The fragment builds its adapter from this list before the first resume.
        alarms.setValue(storedAlarms());
    }

    @NotNull
    private ArrayList<Goal> storedAlarms() {
        ArrayList<Goal> stored = dataManager.getAlarms();
        return stored != null ? stored : new ArrayList<>();
    }

    @NotNull
    public final Activity activity() {
        AlarmListView view = getViewRef();
        return view.getParentActivity();
    }

    @NotNull
    public final Activity getActivity() {
        return activity();
    }

    public final AlarmAdapter getAdapter() {
        return adapter;
    }

    public final AlarmAdapter getAlarmAdapter() {
        return adapter;
    }

    /**
     * Reads the goals again, hands them to the list and shows the empty state when there are none.
     */
    public final void loadAlarms() {
        ArrayList<Goal> list = storedAlarms();
        alarms.setValue(list);
        if (adapter != null) {
            adapter.setAlarms(list);
            adapter.notifyDataSetChanged();
        }
        AlarmListView view = getViewRef();
        if (view != null) {
            if (list.isEmpty()) {
                view.dismissDialog();
            } else {
                view.hideProgress();
            }
        }
    }

    /**
     * Pull to refresh: reload the goals and stop the refresh indicator.
     */
    public final void loadPage() {
        loadAlarms();
        AlarmListView view = getViewRef();
        if (view != null) {
            view.setRefreshing(false);
        }
    }

    public final void setAlarms(@NotNull ArrayList<Goal> list) {
        alarms.setValue(list);
        saveAlarms(list);
    }

    public final void saveAlarms(@NotNull ArrayList<Goal> list) {
        dataManager.saveGoals(list);
    }

    /**
     * The position of the goal with the same id in the current list, or -1.
     */
    public final int getAlarmIndex(@NotNull Goal alarm) {
        ArrayList<Goal> list = alarms.getValue();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).id.equals(alarm.id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears the map and draws every goal again.
     */
    public final void setupMap(@NotNull GoogleMap map, boolean moveCamera) {
        map.clear();
        drawAlarms(map, moveCamera);
    }

    /**
     * Draws a marker (its snippet is the goal id) and a circle in the goal's colour for each goal;
     * disabled goals only while inactive alarms are shown. With moveCamera the first goal is
     * brought into view.
     */
    public final void drawAlarms(@NotNull GoogleMap map, boolean moveCamera) {
        ArrayList<Goal> list = alarms.getValue();
        if (list == null) {
            return;
        }
        Goal first = null;
        for (Goal goal : list) {
            if (!goal.enabled && !dataManager.isShowInactiveAlarms()) {
                continue;
            }
            String title = goal.note.isEmpty() ? activity().getString(R.string.empty_note) : goal.note;
            map.addMarker(new MarkerOptions().position(goal.position).title(title).snippet(goal.id));
            map.addCircle(new CircleOptions().center(goal.position).radius(goal.radius)
                    .strokeColor(activity().getColor(R.color.map_circle_border))
                    .fillColor(activity().getColor(circleColor(goal.flags))));
            if (first == null) {
                first = goal;
            }
        }
        if (moveCamera && first != null) {
            moveCamera(map, first.position, 13f);
        }
    }

    private static int circleColor(byte flags) {
        switch (flags) {
            case 1: return R.color.map_circle_chocolate;
            case 2: return R.color.map_circle_gold;
            case 3: return R.color.map_circle_greenyellow;
            case 4: return R.color.map_circle_khaki;
            case 5: return R.color.map_circle_orange;
            case 6: return R.color.map_circle_pink;
            case 7: return R.color.map_circle_powderblue;
            case 8: return R.color.map_circle_steelblue;
            default: return R.color.map_circle;
        }
    }

    /**
     * Switch animations: turning off plays the first half (on to off), turning on the second.
     */
    public final void disableAlarm(@NotNull LottieAnimationView view) {
        animate(view, 0f, 0.5f);
    }

    public final void enableAlarm(@NotNull LottieAnimationView view) {
        animate(view, 0.5f, 1f);
    }

    public final void fadeIn(@NotNull LottieAnimationView view) {
        disableAlarm(view);
    }

    public final void fadeOut(@NotNull LottieAnimationView view) {
        enableAlarm(view);
    }

    private static void animate(LottieAnimationView view, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(500L);
        animator.addUpdateListener(new ProgressUpdateListener(view));
        animator.start();
    }
}
