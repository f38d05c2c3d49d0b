/*
 * Gson TypeToken that captures ArrayList<Goal> so the element type survives erasure.
 */
package app.prefs;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.Goal;

public final class GoalListType extends TypeToken<ArrayList<Goal>> {
}
