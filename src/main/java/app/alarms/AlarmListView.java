package app.alarms;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import app.model.Goal;

/**
 * Screen contract the alarm view model calls back into; getParentActivity must return a non-null
 * Activity.
 */
public interface AlarmListView {

    void showProgress();

    void hideProgress();

    void setRefreshing(boolean refreshing);

    void showEmptyState();

    void openAlarm(@NotNull Goal alarm);

    void dismissDialog();

    @NotNull
    Activity getParentActivity();
}
