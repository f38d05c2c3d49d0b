package app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * The tracking service's view of a stored goal: it reads the same PREF_KEY_GOALS JSON as Goal,
 * where the goal's id is written under "id".
 */
public final class Alarm {
    public double lat;
    public double lng;
    public int radius;
    public boolean enabled;
    public boolean active;

    @NotNull
    @SerializedName("id")
    public String goalId = "";
    @NotNull
    public String note = "";
}
