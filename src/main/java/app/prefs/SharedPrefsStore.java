/*
 * Stores app settings in the context's default SharedPreferences. The goal list is written as one
 * Gson JSON string under PREF_KEY_GOALS; the colour and the flags are plain int and boolean
 * entries. saveGoals writes synchronously with commit, while the setters use apply, which writes
 * in the background. loadGoals parses the JSON back through GoalListType, or falls back to
 * building an empty list.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import app.model.Goal;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import timber.log.Timber;

public final class SharedPrefsStore implements PreferencesHelper {
    @NotNull
    public final SharedPreferences prefs;

    @Override
    public void saveGoals(@Nullable ArrayList<Goal> goals) {
        // The list is serialised twice, once for the debug log under tag AAA2 and once for
        // storage. A null list is stored as the text "null", which loadGoals treats the same as no
        // value.
        Timber.tag("AAA2").d(new Gson().toJson(goals));
        String key = "PREF_KEY_GOALS";
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = this.prefs;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, new Gson().toJson(goals));
        editor.commit();
    }

    @Nullable
    @Override
    public ArrayList<Goal> loadGoals() {
        Type goalListType = new GoalListType().getType();
        Object result = null;

        boolean noParameters = true;
        String key = "PREF_KEY_GOALS";
        String storedJson = this.prefs.getString(key, null);

        // Both a missing key and the literal "null" written for a null list skip parsing. For
        // example, after saveGoals(null) the code reaches the fallback path below.
        if (storedJson != null && !Intrinsics.areEqual(storedJson, "null")) {

            JsonElement jsonObject = JsonParser.parseString(storedJson);
            // GoalListType supplies the generic type, so the elements come back as Goal objects.
            Object fromJson = new Gson().fromJson(jsonObject, goalListType);
            return (ArrayList<Goal>) fromJson;
        }
        Class type = new ArrayList().getClass();
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        SharedPreferences preferences = this.prefs;

        // The key is read again; when both reads find no usable value, the reflective branch runs.
        String jsonstr = preferences.getString(key, null);
        if (jsonstr == null || Intrinsics.areEqual(jsonstr, "null")) {
            // The order of getConstructors is not specified, so constructors[0] may or may not be
            // ArrayList's no-argument constructor. Either path below creates an empty list.
            Constructor[] constructors = type.getConstructors();
            Intrinsics.checkNotNullExpressionValue(constructors, "type.constructors");
            try {
                if (constructors.length > 0) {
                    Intrinsics.checkNotNullExpressionValue(constructors[0], "c");
                    Class[] parameterTypes = constructors[0].getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "c.parameterTypes");
                    // noParameters stays true only if the first public constructor takes no parameters.
                    if (parameterTypes.length != 0) {
                        noParameters = false;
                    }
                    result = noParameters ? constructors[0].newInstance() : type.newInstance();
                }

            } catch (InstantiationException e) {
                // On any reflection failure, the trace is printed and result stays null, so the
                // method returns null.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else {
            Gson gson = new Gson();
            JsonElement jsonElement = JsonParser.parseString(jsonstr);
            result = gson.fromJson(jsonElement, type);
        }

        return (ArrayList<Goal>) result;
    }

    @Inject
    public SharedPrefsStore(@NotNull Context context, @NotNull String prefFileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefFileName, "prefFileName");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        this.prefs = sharedPreferences;
    }

    @Override
    public int getLastColor() {
        // Returns 0 when no colour has been saved yet.
        return this.prefs.getInt("PREF_KEY_LAST_COLOR", 0);
    }

    @Override
    public void setRequesting(boolean isRequesting) {
        prefs.edit().putBoolean("PREF_KEY_REQUESTING", isRequesting).apply();
    }

    @Override
    public void setLastColor(int color) {
        prefs.edit().putInt("PREF_KEY_LAST_COLOR", color).apply();
    }

    @Override
    public boolean isShowInactiveAlarms() {
        // Defaults to true, so inactive alarms are shown until the setting is written.
        return prefs.getBoolean("PREF_KEY_SHOW_INACTIVE_ALARMS", true);
    }
}
