package app.repository;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.api.GoalApi;
import app.model.Goal;
import app.prefs.PreferencesHelper;

/**
 * Joins the preferences and API contracts into one type.
 */
public interface GoalStore extends PreferencesHelper, GoalApi {

    // The callers name the stored goal list, the last colour and the requesting flag in several
    // ways; each of these hands on to the one PreferencesHelper member behind it.
    @Nullable
    default ArrayList<Goal> getGoals() {
        return loadGoals();
    }

    @Nullable
    default ArrayList<Goal> getAlarms() {
        return loadGoals();
    }

    @Nullable
    default ArrayList<Goal> getObjects() {
        return loadGoals();
    }

    default int getTheme() {
        return getLastColor();
    }

    default void setColorStyle(int colorStyle) {
        setLastColor(colorStyle);
    }

    default void setServiceStarted(boolean started) {
        setRequesting(started);
    }
}
