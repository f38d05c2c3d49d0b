package com.alvelio.enes.notifier.ui.map;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.SettingsFragment;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.Robolectric;

import testing.AppRun;

/** The map, settings and billing tests' steps on top of the shared ones. */
public final class MapRun extends AppRun {
    /** The settings tab, as the bottom bar opens it. */
    public static SettingsFragment settings(MenuActivity menu) {
        tap(menu.findViewById(R.id.bottomBar), 0.75f);
        idle();
        return (SettingsFragment) menu.getSupportFragmentManager().findFragmentByTag("SETTINGS_TAG");
    }

    /** Opens the MapsActivity that from has just started. */
    public static MapsActivity maps(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, next).setup().get();
        idle();
        return maps;
    }

    public static GoogleMap map(AppCompatActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }
}
