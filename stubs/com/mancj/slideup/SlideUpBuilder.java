// Stand-in for com.mancj.slideup.SlideUpBuilder (SlideUp library, not served): the settings the app
// fills in before build() makes the SlideUp. Gestures, soft-input hiding and the other view are kept
// only; the stand-in slides by calls alone.
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SlideUpBuilder {
    final View sliderView;
    SlideUp.State startState = SlideUp.State.HIDDEN;
    final List<SlideUp.Listener> listeners = new ArrayList<>();
    boolean gesturesEnabled = true;
    int startGravity = Gravity.BOTTOM;
    boolean hideKeyboard = false;
    View alsoScrollView;

    public SlideUpBuilder(View sliderView) {
        this.sliderView = sliderView;
    }

    public SlideUpBuilder withStartState(SlideUp.State startState) {
        this.startState = startState;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.startGravity = gravity;
        return this;
    }

    public SlideUpBuilder withListeners(List<SlideUp.Listener> listeners) {
        if (listeners != null) {
            this.listeners.addAll(listeners);
        }
        return this;
    }

    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
        return this;
    }

    public SlideUpBuilder withHideSoftInputWhenDisplayed(boolean hide) {
        this.hideKeyboard = hide;
        return this;
    }

    public SlideUpBuilder withSlideFromOtherView(View alsoScrollView) {
        this.alsoScrollView = alsoScrollView;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
