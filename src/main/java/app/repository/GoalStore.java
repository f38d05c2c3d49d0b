package app.repository;

import app.api.GoalApi;
import app.prefs.PreferencesHelper;

/**
 * Joins the preferences and API contracts into one type.
 */
public interface GoalStore extends PreferencesHelper, GoalApi {
}
