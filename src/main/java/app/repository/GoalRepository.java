/*
 * Singleton GoalStore that sends each of the six PreferencesHelper calls unchanged to the injected
 * helper. The GoalStore default methods, such as getGoals or setColorStyle, therefore also end in
 * that helper, because they call these overrides. The GoalApi instance is kept in a field
 * alongside the helper.
 */
package app.repository;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.api.GoalApi;
import app.model.Goal;
import app.prefs.PreferencesHelper;
import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class GoalRepository implements GoalStore {
    public final GoalApi api;
    public final PreferencesHelper preferences;

    @Inject
    public GoalRepository(@NotNull GoalApi api, @NotNull PreferencesHelper preferencesHelper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        this.api = api;
        this.preferences = preferencesHelper;
    }

    @Override
    public int getLastColor() {
        return preferences.getLastColor();
    }

    @Override
    public void saveGoals(@Nullable ArrayList<Goal> goals) {
        preferences.saveGoals(goals);
    }

    @Override
    public void setRequesting(boolean requesting) {
        preferences.setRequesting(requesting);
    }

    @Override
    public void setLastColor(int color) {
        preferences.setLastColor(color);
    }

    @Nullable
    @Override
    public ArrayList<Goal> loadGoals() {
        // May return null, and passes on the helper's result, including a null or empty list,
        // without change.
        return preferences.loadGoals();
    }

    @Override
    public boolean isShowInactiveAlarms() {
        return preferences.isShowInactiveAlarms();
    }
}
