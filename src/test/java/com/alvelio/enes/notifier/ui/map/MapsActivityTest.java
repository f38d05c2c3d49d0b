/*
 * Robolectric tests of the map editor, opened either from the menu's add button or from an alarm's
 * Edit. A map tap places a marker and circle, and the radius slider and its +/- buttons size the
 * circle. Save writes a goal into the stored list or, under the free limits, goes through the
 * billing dialog. Each test resets shared state before and after, and most start with add(), then
 * fetch the GoogleMap through MapRun.map before tapping it.
 */
package com.alvelio.enes.notifier.ui.map;

import static com.alvelio.enes.notifier.ui.map.MapRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;
import android.widget.EditText;

import app.model.Goal;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.ramotion.fluidslider.FluidSlider;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Before
    @After
    public void clean() {
        reset();
    }

    /**
     * Opens the menu, presses the add button and builds the MapsActivity from the intent the menu
     * started.
     */
    private static MapsActivity add() {
        MenuActivity menu = openMenu();
        menu.findViewById(R.id.fabAlarm).performClick();
        return maps(menu);
    }

    /** FAB, tap on the map, note, slider and +, save. */
    @Test
    public void addGoal() {
        MapsActivity maps = add();
        GoogleMap map = map(maps);
        assertEquals(View.GONE, maps.findViewById(R.id.mapSettingLayout).getVisibility());
        map.performMapClick(new LatLng(41.0, 29.0));
        idle();
        assertEquals(1, map.getMarkers().size());
        // A fresh tap starts the circle at 300 m.
        assertEquals(300.0, map.getCircles().get(0).getRadius(), 0);
        assertEquals(View.VISIBLE, maps.findViewById(R.id.mapSettingLayout).getVisibility());
        assertEquals(View.VISIBLE, maps.findViewById(R.id.clAlarm).getVisibility());
        ((EditText) maps.findViewById(R.id.mapNotifyNote)).setText("Home");
        // The middle of the slider gives 500 (0.5 × 1000); + adds one 50 step, so the circle
        // becomes 550.
        tap(maps.findViewById(R.id.mapRadiusSlider), 0.5f);
        maps.findViewById(R.id.mapRadiusUp).performClick();
        assertEquals(550.0, map.getCircles().get(0).getRadius(), 0);
        maps.findViewById(R.id.btMapSave).performClick();
        idle();
        ArrayList<Goal> goals = stored();
        assertEquals(1, goals.size());
        Goal goal = goals.get(0);
        assertEquals("Home", goal.note);
        assertEquals(550, goal.radius);
        assertEquals(41.0, goal.lat, 1e-9);
        assertEquals(29.0, goal.lng, 1e-9);
        // No colour was picked, so flags stay 0, and a new goal is saved enabled.
        assertEquals(0, goal.flags);
        assertTrue(goal.enabled);
        assertTrue(maps.isFinishing());
    }

    /** The detail's Edit opens the goal; save writes it back in its place. */
    @Test
    public void editGoal() {
        Goal other = goal("a", 40.0, 100, true);
        Goal edited = goal("b", 41.0, 450, false);
        edited.flags = 2;
        // Three goals, with the edited one in the middle: disabled, radius 450 and flags 2. Saving
        // must keep its place and its enabled state.
        store(other, edited, goal("c", 42.0, 200, false));
        MenuActivity menu = openMenu();
        menu.findViewById(R.id.fabSlider).performClick();
        idle();
        RecyclerView list = menu.findViewById(R.id.rvAlarm);
        // Position 1 is the middle goal; tapping its row opens the detail, whose Edit starts
        // MapsActivity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        menu.findViewById(R.id.btInfoEdit).performClick();
        MapsActivity maps = maps(menu);
        GoogleMap map = map(maps);
        idle();
        assertEquals(View.VISIBLE, maps.findViewById(R.id.mapSettingLayout).getVisibility());
        assertEquals(View.VISIBLE, maps.findViewById(R.id.clAlarm).getVisibility());
        assertEquals("note b", ((EditText) maps.findViewById(R.id.mapNotifyNote)).getText().toString());
        FluidSlider slider = maps.findViewById(R.id.mapRadiusSlider);
        assertEquals("450", slider.getBubbleText());
        // The stored flags 2 come back as a gold slider bar.
        assertEquals(maps.getColor(R.color.gold), slider.getColorBar());
        assertEquals(new LatLng(41.0, 29.0), map.getMarkers().get(0).getPosition());
        assertEquals(450.0, map.getCircles().get(0).getRadius(), 0);
        ((EditText) maps.findViewById(R.id.mapNotifyNote)).setText("Work");
        // The colour row's first frame is colour style 0 (free).
        ((ViewGroup) maps.findViewById(R.id.tvProColor1).getParent().getParent()).getChildAt(0).performClick();
        // One step down from 450 gives 400.
        maps.findViewById(R.id.mapRadiusDown).performClick();
        maps.findViewById(R.id.btMapSave).performClick();
        idle();
        ArrayList<Goal> goals = stored();
        assertEquals(3, goals.size());
        assertEquals("note a", goals.get(0).note);
        assertEquals("Work", goals.get(1).note);
        assertEquals(400, goals.get(1).radius);
        // Picking colour frame 0 clears flags to 0, while enabled stays false as stored, and the
        // neighbouring goals keep their order.
        assertEquals(0, goals.get(1).flags);
        assertFalse(goals.get(1).enabled);
        assertEquals(41.0, goals.get(1).lat, 1e-9);
        assertEquals("note c", goals.get(2).note);
        assertTrue(maps.isFinishing());
    }

    /** The slider's ends and +/- there: 0..1 maps to 0..1000 in whole steps of 50. */
    @Test
    public void sliderAndButtonsAtTheEnds() {
        MapsActivity maps = add();
        GoogleMap map = map(maps);
        map.performMapClick(new LatLng(41.0, 29.0));
        FluidSlider slider = maps.findViewById(R.id.mapRadiusSlider);
        // 0.34 gives 340, which the slider cuts down to the whole step below, 300.
        tap(slider, 0.34f);
        assertEquals("300", slider.getBubbleText());
        tap(slider, 0f);
        // At 0 the minus button has nowhere to go and leaves 0.
        maps.findViewById(R.id.mapRadiusDown).performClick();
        assertEquals("0", slider.getBubbleText());
        maps.findViewById(R.id.mapRadiusUp).performClick();
        assertEquals("50", slider.getBubbleText());
        tap(slider, 1f);
        // Likewise + at 1000 stays at 1000, and the circle radius follows the bubble.
        maps.findViewById(R.id.mapRadiusUp).performClick();
        assertEquals("1000", slider.getBubbleText());
        assertEquals(1000.0, map.getCircles().get(0).getRadius(), 0);
        maps.findViewById(R.id.mapRadiusDown).performClick();
        assertEquals(950.0, map.getCircles().get(0).getRadius(), 0);
    }

    /** A second tap clears marker and circle and closes the panel; a third places them again. */
    @Test
    public void mapTapToggles() {
        MapsActivity maps = add();
        GoogleMap map = map(maps);
        map.performMapClick(new LatLng(41.0, 29.0));
        // A second tap, even at another point, removes the marker and circle instead of moving
        // them.
        map.performMapClick(new LatLng(41.5, 29.0));
        idle();
        assertTrue(map.getMarkers().isEmpty());
        assertTrue(map.getCircles().isEmpty());
        assertEquals(View.GONE, maps.findViewById(R.id.mapSettingLayout).getVisibility());
        assertEquals(View.VISIBLE, maps.findViewById(R.id.tvMapBottom).getVisibility());
        // With nothing placed, Save writes nothing.
        maps.findViewById(R.id.btMapSave).performClick();
        assertTrue(stored().isEmpty());
        // The third tap places them again at the tapped point.
        map.performMapClick(new LatLng(41.5, 29.0));
        assertEquals(new LatLng(41.5, 29.0), map.getMarkers().get(0).getPosition());
        assertEquals(1, map.getCircles().size());
    }

    /** The free limits of save: a colour needs pro; a second enabled goal goes through the dialog's continue. */
    @Test
    public void saveNeedsProForColourAndSecondGoal() throws Exception {
        // One enabled goal is already stored, so the new one would be the second enabled goal.
        store(goal("a", 40.0, 100, true));
        playStore(PRO);
        MapsActivity maps = add();
        GoogleMap map = map(maps);
        map.performMapClick(new LatLng(41.0, 29.0));
        ((View) maps.findViewById(R.id.tvProColor3).getParent()).performClick();
        // Colour style 3 was picked through the frame around its label; a colour needs pro, so
        // this save opens the billing dialog and stores nothing.
        maps.findViewById(R.id.btMapSave).performClick();
        Dialog dialog = billingDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btBuy));
        assertEquals(1, stored().size());
        dialog.findViewById(R.id.tvCancel).performClick();
        // Cancel leaves the goal unsaved and the slider bar turned error red.
        assertEquals(maps.getColor(R.color.error_red), ((FluidSlider) maps.findViewById(R.id.mapRadiusSlider)).getColorBar());
        maps.findViewById(R.id.btMapSave).performClick();
        // Saving again still meets the billing dialog; nothing is stored and the activity stays
        // open.
        dialog = billingDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, stored().size());
        assertFalse(maps.isFinishing());
        // Close continues without buying: the new goal is stored enabled and the older goal is
        // turned off, leaving one enabled goal.
        dialog.findViewById(R.id.btClose).performClick();
        ArrayList<Goal> goals = stored();
        assertEquals(2, goals.size());
        assertFalse(goals.get(0).enabled);
        assertTrue(goals.get(1).enabled);
        assertTrue(maps.isFinishing());
    }

    /** With the keyboard up (the visible frame 900 px short of the root) save reads OK and only ends the editing. */
    @Test
    @Config(qualifiers = "w411dp-h843dp-xxhdpi")
    public void keyboardTurnsSaveIntoOk() {
        // The qualifiers fix the screen size, so the 900 px shrink below is measured against a
        // known root height.
        MapsActivity maps = add();
        map(maps).performMapClick(new LatLng(41.0, 29.0));
        idle();
        View root = maps.findViewById(R.id.mapsBaseLayout);
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // Shrinking the display and laying out the root again makes the visible frame 900 px
        // shorter than the root, which is the keyboard-up case.
        display.setHeight(height - 900);
        root.requestLayout();
        idle();
        Button save = maps.findViewById(R.id.btMapSave);
        assertEquals("OK", save.getText().toString());
        assertEquals(View.GONE, maps.findViewById(R.id.mapRadiusSlider).getVisibility());
        // In this state save only ends the editing: nothing is stored and the activity stays open.
        save.performClick();
        idle();
        assertTrue(stored().isEmpty());
        assertFalse(maps.isFinishing());
        // Restoring the height brings back Save, which then stores the goal.
        display.setHeight(height);
        root.requestLayout();
        idle();
        assertEquals("Save", save.getText().toString());
        save.performClick();
        assertEquals(1, stored().size());
    }

    /** A picked place replaces marker and circle; an error changes nothing. */
    @Test
    public void placeSearch() {
        MapsActivity maps = add();
        GoogleMap map = map(maps);
        map.performMapClick(new LatLng(41.0, 29.0));
        AutocompleteSupportFragment search = (AutocompleteSupportFragment) maps.getSupportFragmentManager().findFragmentById(R.id.autoCompleteFragment);
        // A picked place replaces the tapped marker with one marker at the place's position,
        // titled with its name, and re-centres the circle there.
        search.selectPlace(Place.builder().setId("p1").setName("Harbour").setLatLng(new LatLng(40.5, 28.5)).build());
        idle();
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(40.5, 28.5), map.getMarkers().get(0).getPosition());
        assertEquals("Harbour", map.getMarkers().get(0).getTitle());
        assertEquals(new LatLng(40.5, 28.5), map.getCircles().get(0).getCenter());
        assertEquals(1, map.getCircles().size());
        assertEquals(View.VISIBLE, maps.findViewById(R.id.clAlarm).getVisibility());
        // A search error leaves marker and circle as they were.
        search.reportError(new Status(CommonStatusCodes.NETWORK_ERROR));
        idle();
        assertEquals(new LatLng(40.5, 28.5), map.getMarkers().get(0).getPosition());
        assertEquals(1, map.getCircles().size());
    }
}
