/*
 * Gson type token capturing ArrayList<Goal> so its Goal element type survives erasure.
 */
package app.billing;

import app.model.Goal;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class EntryListTypeToken extends TypeToken<ArrayList<Goal>> {
}
