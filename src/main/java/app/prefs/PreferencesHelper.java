package app.prefs;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.model.Goal;

/**
 * Stores goals and simple app settings; loadGoals may return null.
 */
public interface PreferencesHelper {
    int getLastColor();

    void saveGoals(@Nullable ArrayList<Goal> users);

    void setRequesting(boolean b);

    void setLastColor(int getLastColor);

    @Nullable
    ArrayList<Goal> loadGoals();

    boolean isShowInactiveAlarms();
}
