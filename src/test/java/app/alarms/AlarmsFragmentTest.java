/*
 * Robolectric tests that drive the alarms tab through AlarmsScreen: each test stores goals, opens
 * the menu as the app does, taps rows, switches, markers and dialog buttons, then checks the rows,
 * the big map, the detail slide and the goals read back with stored(). Data flows one way in every
 * test: goals go in through store, the screen shows them, and clicks change what stored() returns.
 * Views are read only after showList, because rows exist only once the list slide is open and laid
 * out. Billing state set by playStore and purchase must be set before the clicks that consult it.
 */
package app.alarms;

import static app.alarms.AlarmsScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.map.MapsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

import app.model.Goal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlarmsFragmentTest {

    /**
     * reset runs both before and after every test, so each test starts and ends from the same
     * reset state.
     */
    @Before
    public void setUp() {
        reset();
    }

    @After
    public void tearDown() {
        reset();
    }

    /** Rows and big map show the stored goals; a change of PREF_KEY_GOALS reloads both; none: empty state. */
    @Test
    public void listAndMapShowStoredGoalsAndReload() {
        AlarmsScreen s = open();
        RecyclerView list = s.showList();
        // Nothing is stored yet, so the adapter is empty, the empty image shows and the big map
        // has no markers.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, s.view(R.id.ivEmpty).getVisibility());
        assertEquals(0, s.bigMap().getMarkers().size());

        // Flags pick the circle colour as in circleColor: 2 gives map_circle_gold, and 0 falls to
        // the default map_circle.
        store(goal("a", "Home", 300, true, 2), goal("b", "Work", 500, false, 0));
        list = s.list();
        assertEquals(View.GONE, s.view(R.id.ivEmpty).getVisibility());
        assertEquals(2, list.getChildCount());
        View row = s.row(0);
        assertEquals("Home", text(row, R.id.tvAlarmNote));
        assertEquals(s.menu.getString(R.string.distance_string, 300), text(row, R.id.tvAlarmDistance));
        GoogleMap small = mapOf(row.findViewById(R.id.alarmMap));
        assertEquals(1, small.getCircles().size());
        assertEquals(s.menu.getColor(R.color.map_circle_gold), small.getCircles().get(0).getFillColor());
        assertEquals(300, small.getCircles().get(0).getRadius(), 0);
        // An enabled goal's switch sits at progress 0 and a disabled one at 0.5, the end of
        // disableAlarm's 0 to 0.5 run.
        assertEquals(0f, switchProgress(row.findViewById(R.id.lawAlarmSwitch)), 0.01);
        row = s.row(1);
        assertEquals("Work", text(row, R.id.tvAlarmNote));
        assertEquals(s.menu.getColor(R.color.map_circle),
                mapOf(row.findViewById(R.id.alarmMap)).getCircles().get(0).getFillColor());
        assertEquals(0.5f, switchProgress(row.findViewById(R.id.lawAlarmSwitch)), 0.01);

        GoogleMap map = s.bigMap();
        // Goal b is disabled yet has a marker; drawAlarms would skip it unless inactive alarms are
        // shown. Markers follow list order, and their snippets are the goal ids.
        assertEquals(2, map.getMarkers().size());
        assertEquals("a", map.getMarkers().get(0).getSnippet());
        assertEquals("b", map.getMarkers().get(1).getSnippet());
        assertEquals(s.menu.getColor(R.color.map_circle_gold), map.getCircles().get(0).getFillColor());

        // Rebound rows: each small map shows only its own goal's circle.
        store(goal("c", "Cafe", 400, true, 0), goal("b", "Work", 500, false, 0));
        // Row 0 is now Cafe with radius 400 and row 1 is Work with 500, so the expected radius is
        // 400 + 100 * i.
        for (int i = 0; i < 2; i++) {
            GoogleMap rowMap = mapOf(s.row(i).findViewById(R.id.alarmMap));
            assertEquals(1, rowMap.getCircles().size());
            assertEquals(400 + 100 * i, rowMap.getCircles().get(0).getRadius(), 0);
        }

        // The map object from the earlier bigMap call is checked again here, so the redraw must
        // clear that same map.
        store();
        assertEquals(0, s.list().getAdapter().getItemCount());
        assertEquals(0, map.getMarkers().size());
        assertEquals(View.VISIBLE, s.view(R.id.ivEmpty).getVisibility());
    }

    /** Row tap and marker tap open the detail; Back closes it; Edit opens MapsActivity; OK saves. */
    @Test
    public void detailOpensFromRowAndMarker() {
        store(goal("a", "Home", 300, false, 0), goal("b", "Work", 500, false, 0));
        AlarmsScreen s = open();
        s.showList();
        // Row 1 is Work, so the detail must show Work's note and its 500 distance.
        s.row(1).performClick();
        idle();
        assertEquals(View.VISIBLE, s.view(R.id.alarmDetailSlide).getVisibility());
        assertEquals(View.GONE, s.view(R.id.alarmListSlide).getVisibility());
        assertEquals("Work", text(s.view(R.id.alarmDetailSlide), R.id.tvInfoAlarmNote));
        assertEquals(s.menu.getString(R.string.distance_string, 500),
                text(s.view(R.id.alarmDetailSlide), R.id.tvInfoAlarmDistance));
        s.view(R.id.alarmDetailBack).performClick();
        assertEquals(View.GONE, s.view(R.id.alarmDetailSlide).getVisibility());
        assertEquals(View.VISIBLE, s.view(R.id.alarmListSlide).getVisibility());

        s.row(1).performClick();
        s.view(R.id.btInfoEdit).performClick();
        Intent edit = shadowOf(s.menu).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), edit.getComponent().getClassName());
        // The extra carries the goal's list position, 1 for Work.
        assertEquals(1, edit.getIntExtra("ALARM_INDEX_NAME", -1));
        assertEquals(View.GONE, s.view(R.id.alarmDetailSlide).getVisibility());

        // performMarkerClick returns true when the tap is consumed; goal a is found by its id
        // snippet.
        assertTrue(s.bigMap().performMarkerClick(marker(s, "a")));
        idle();
        assertEquals(View.VISIBLE, s.view(R.id.alarmDetailSlide).getVisibility());
        assertEquals("Home", text(s.view(R.id.alarmDetailSlide), R.id.tvInfoAlarmNote));
        GoogleMap detail = mapOf(s.view(R.id.mapInfo));
        assertEquals(1, detail.getMarkers().size());
        assertEquals(1, detail.getCircles().size());
        assertEquals(300, detail.getCircles().get(0).getRadius(), 0);
        // Goal a starts disabled, so one switch tap followed by OK must save it enabled and leave
        // b as it was.
        s.view(R.id.lawInfoAlarmSwitch).performClick();
        s.view(R.id.btInfoOk).performClick();
        idle();
        assertEquals(View.GONE, s.view(R.id.alarmDetailSlide).getVisibility());
        assertTrue(stored().get(0).enabled);
        assertFalse(stored().get(1).enabled);
    }

    /** OK saves only after an odd number of switch taps (an even count leaves both goals on). */
    @Test
    public void okSavesOnlyAnOddNumberOfToggles() {
        store(goal("a", "Home", 300, true, 0), goal("b", "Work", 500, true, 0));
        AlarmsScreen s = open();
        s.showList();
        s.row(1).performClick();
        // Two taps return the switch to where it started, so OK saves no change and both goals
        // stay on.
        s.view(R.id.lawInfoAlarmSwitch).performClick();
        s.view(R.id.lawInfoAlarmSwitch).performClick();
        s.view(R.id.btInfoOk).performClick();
        idle();
        assertTrue(stored().get(0).enabled);
        assertTrue(stored().get(1).enabled);

        // The fab takes the screen back to the list slide before row 1 is opened again.
        s.view(R.id.fabSlider).performClick();
        s.row(1).performClick();
        // Three taps are an odd count and end opposite to the start, so b is saved off while a
        // stays on.
        for (int i = 0; i < 3; i++) {
            s.view(R.id.lawInfoAlarmSwitch).performClick();
        }
        s.view(R.id.btInfoOk).performClick();
        idle();
        assertTrue(stored().get(0).enabled);
        assertFalse(stored().get(1).enabled);
    }

    /** An empty note shows the empty_note text in the row, the detail and the big map's marker. */
    @Test
    public void emptyNoteShowsEmptyNoteText() {
        // The note is empty, so drawAlarms titles the marker with empty_note, and the row and the
        // detail show the same text.
        store(goal("a", "", 300, true, 0));
        AlarmsScreen s = open();
        s.showList();
        String empty = s.menu.getString(R.string.empty_note);
        assertEquals(empty, text(s.row(0), R.id.tvAlarmNote));
        assertEquals(empty, s.bigMap().getMarkers().get(0).getTitle());
        s.row(0).performClick();
        assertEquals(empty, text(s.view(R.id.alarmDetailSlide), R.id.tvInfoAlarmNote));
    }

    /** The row switch turns a goal off, and on again while no other goal is on. */
    @Test
    public void rowSwitchTurnsGoalsOffAndOn() {
        store(goal("a", "Home", 300, true, 0), goal("b", "Work", 500, false, 0));
        AlarmsScreen s = open();
        s.showList();
        s.row(0).findViewById(R.id.lawAlarmSwitch).performClick();
        // 600 ms outlasts the 500 ms switch animation, so the save and the final progress are in
        // place before the checks.
        idleFor(600);
        assertFalse(stored().get(0).enabled);
        // Goal a is off by now, so turning b on meets no other enabled goal and no pro dialog is
        // expected.
        s.row(1).findViewById(R.id.lawAlarmSwitch).performClick();
        idleFor(600);
        assertFalse(stored().get(0).enabled);
        assertTrue(stored().get(1).enabled);
        // Progress 1 is the end of enableAlarm's 0.5 to 1 run.
        assertEquals(1f, switchProgress(s.row(1).findViewById(R.id.lawAlarmSwitch)), 0.01);
    }

    /** A second goal on without pro asks through the pro dialog; with a purchase several may be on. */
    @Test
    public void secondGoalOnNeedsProOrTheDialogsContinue() throws Exception {
        playStore(PRO);
        store(goal("a", "Home", 300, true, 0), goal("b", "Work", 500, false, 0), goal("c", "Gym", 700, false, 0));
        AlarmsScreen s = open();
        s.showList();
        // Goal a is on, so turning b on as well brings up the pro dialog instead of saving.
        s.row(1).findViewById(R.id.lawAlarmSwitch).performClick();
        Dialog dialog = awaitDialog();
        // Cancel closes the dialog and leaves both goals as they were.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(stored().get(0).enabled);
        assertFalse(stored().get(1).enabled);

        s.row(1).findViewById(R.id.lawAlarmSwitch).performClick();
        dialog = awaitDialog();
        // btClose turns the other goal off and this one on, so only one goal is enabled
        // afterwards.
        dialog.findViewById(R.id.btClose).performClick();
        idle();
        assertFalse(stored().get(0).enabled);
        assertTrue(stored().get(1).enabled);

        purchase();
        // Clearing the latest dialog lets assertNull show that turning c on opened no new dialog.
        ShadowDialog.reset();
        s.row(2).findViewById(R.id.lawAlarmSwitch).performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(stored().get(1).enabled);
        // With the purchase, b stays on and c joins it, so two goals are enabled at once.
        assertTrue(stored().get(2).enabled);
    }

    /** Swiping a row left removes and saves it; Undo puts the same goal back at its place. */
    @Test
    public void swipeLeftDeletesAndUndoRestores() {
        store(goal("a", "Home", 300, true, 0), goal("b", "Work", 500, false, 0), goal("c", "Gym", 700, false, 0));
        AlarmsScreen s = open();
        s.showList();
        // The swipe removes Work at position 1, so Gym moves up to row 1 and only a and c stay
        // stored.
        s.swipeLeft(1);
        assertEquals(2, s.list().getAdapter().getItemCount());
        assertEquals("Gym", text(s.row(1), R.id.tvAlarmNote));
        assertEquals("[a, c]", ids(stored()));
        View undo = s.snackbarAction();
        assertEquals("Item was removed from the list.", text((View) undo.getParent(), R.id.snackbar_text));
        // Undo puts b back between a and c, both in storage and at row 1.
        undo.performClick();
        idle();
        assertEquals("[a, b, c]", ids(stored()));
        assertEquals("Work", text(s.row(1), R.id.tvAlarmNote));
    }

    /**
     * Finds a big-map marker by its snippet, which drawAlarms sets to the goal id, and fails the
     * test with that id when none matches.
     */
    private static Marker marker(AlarmsScreen s, String id) {
        for (Marker marker : s.bigMap().getMarkers()) {
            if (id.equals(marker.getSnippet())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * ArrayList.toString gives the form compared above, for example [a, c].
     */
    private static String ids(ArrayList<Goal> goals) {
        ArrayList<String> ids = new ArrayList<>();
        for (Goal goal : goals) {
            ids.add(goal.id);
        }
        return ids.toString();
    }
}
