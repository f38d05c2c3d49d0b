// Stand-in for me.jfenn.slideactionview.SlideActionListener (SlideActionView library, not served).
package me.jfenn.slideactionview;

public interface SlideActionListener {
    void onSlideLeft();

    void onSlideRight();
}
