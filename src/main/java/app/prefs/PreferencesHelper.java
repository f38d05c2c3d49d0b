/*
 * Contract for the goal list, the last colour, the requesting flag and the show-inactive-alarms
 * setting.
 */
package app.prefs;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.model.Goal;

public interface PreferencesHelper {
    int getLastColor();

    void saveGoals(@Nullable ArrayList<Goal> goals);

    void setRequesting(boolean requesting);

    void setLastColor(int color);

    @Nullable
    ArrayList<Goal> loadGoals();

    boolean isShowInactiveAlarms();
}
