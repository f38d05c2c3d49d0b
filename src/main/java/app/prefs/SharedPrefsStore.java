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

/**
 * Keeps goals as a JSON string under PREF_KEY_GOALS and simple settings as single values.
 */
public final class SharedPrefsStore implements PreferencesHelper {
    @NotNull
    public final SharedPreferences prefs;

    @Override
    public void saveGoals(@Nullable ArrayList<Goal> goals) {
        // Logs the same JSON that is stored below.
        Timber.tag("AAA2").d(new Gson().toJson(goals));
        String key = "PREF_KEY_GOALS";
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = this.prefs;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, new Gson().toJson(goals));
        // commit writes synchronously, so a following loadGoals sees the new list; the other
        // setters use apply instead.
        editor.commit();
    }

    @Nullable
    @Override
    public ArrayList<Goal> loadGoals() {
        // The TypeToken keeps the element type, so Gson builds Goal objects.
        Type mType = new GoalListType().getType();
        Object anyClass = null;

        boolean z = true;
        String anyString = "PREF_KEY_GOALS";
        // A missing key yields null here.
        String string = this.prefs.getString(anyString, null);

        // Both a missing key and the stored text "null" count as no goals.
        if (string != null && !Intrinsics.areEqual(string, "null")) {

            JsonElement jsonObject = JsonParser.parseString(string);
            Object fromJson = new Gson().fromJson(jsonObject, mType);
            return (ArrayList<Goal>) fromJson;
        }
        // Fallback path: the result is built from the raw ArrayList class.
        Class type = new ArrayList().getClass();
        anyString = "PREF_KEY_GOALS";
        Intrinsics.checkNotNullParameter(anyString, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        SharedPreferences preferences = this.prefs;

        // The same key is read again, so this normally sees the same absent or "null" value as
        // above.
        String jsonstr = preferences.getString(anyString, null);
        if (jsonstr == null || Intrinsics.areEqual(jsonstr, "null")) {
            Constructor[] constructor = type.getConstructors();
            Intrinsics.checkNotNullExpressionValue(constructor, "type.constructors");
            try {
                if (constructor.length > 0) {
                    Intrinsics.checkNotNullExpressionValue(constructor[0], "c");
                    Class[] parameterTypes = constructor[0].getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "c.parameterTypes");
                    // z stays true only if the first public constructor takes no parameters.
                    if (parameterTypes.length != 0) {
                        z = false;
                    }
                    // If any exception listed below is thrown, the stack trace is printed and null
                    // is returned.
                    anyClass = z ? constructor[0].newInstance() : type.newInstance();
                }

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }

        } else {
            Gson gson = new Gson();
            JsonElement jsonElement = JsonParser.parseString(jsonstr);
            // Parsed with the raw ArrayList class, so the elements are not Goal objects.
            anyClass = gson.fromJson(jsonElement, type);
        }

        return (ArrayList<Goal>) anyClass;
    }

    @Inject
    public SharedPrefsStore(@NotNull Context context, @NotNull String prefFileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefFileName, "prefFileName");
        // Reads the app's default shared preferences file.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        this.prefs = sharedPreferences;
    }

    @Override
    public int getLastColor() {
        return this.prefs.getInt("PREF_KEY_LAST_COLOR", 0);
    }

    @Override
    public void setRequesting(boolean isRequesting) {
        prefs.edit().putBoolean("PREF_KEY_REQUESTING", isRequesting).apply();
    }

    @Override
    public void setLastColor(int getLastColor) {
        prefs.edit().putInt("PREF_KEY_LAST_COLOR", getLastColor).apply();
    }

    @Override
    public boolean isShowInactiveAlarms() {
        // Inactive alarms are shown until this setting is stored as false.
        return prefs.getBoolean("PREF_KEY_SHOW_INACTIVE_ALARMS", true);
    }
}
