package com.alvelio.enes.notifier.ui.alarm;

import android.app.Activity;

import app.base.choice.ChoiceHost;

import me.jfenn.slideactionview.SlideActionListener;

/**
 * The alarm screen's contract: a right slide turns the alarm off, a left slide offers the snooze
 * lengths, and the host activity is handed out as getAlarmActivity().
 */
public interface AlarmScreen extends ChoiceHost, SlideActionListener {
    Activity getAlarmActivity();

    void turnOffAlarm();

    void showSnoozeOptions();

    @Override
    default Activity getActivity() {
        return getAlarmActivity();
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
