package q.b.b;

import android.app.Activity;

import app.base.choice.ChoiceHost;

import me.jfenn.slideactionview.SlideActionListener;

/**
 * The alarm screen's contract: a right slide turns the alarm off, a left slide offers the snooze
 * lengths, and the host activity is handed out as a().
 */
public interface a extends ChoiceHost, SlideActionListener {
    Activity a();

    void turnOffAlarm();

    void showSnoozeOptions();

    @Override
    default Activity getActivity() {
        return a();
    }

    @Override
    default void onSlideRight() {
        turnOffAlarm();
    }

    @Override
    default void onSlideLeft() {
        showSnoozeOptions();
    }
}
