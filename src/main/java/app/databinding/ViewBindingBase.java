/*
 * Shared abstract base for the alarm-list binding. Only bindingComponent, root and localFieldCount
 * reach ViewDataBinding; the seven view arguments complete the constructor's signature and are not
 * kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jfenn.slideactionview.SlideActionView;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount, SlideActionView alarmListSlide, LinearLayout alarmNotifierLayout, ScrollView alarmScrollLayout, ImageView ivBackground, View overlay, TextView tvDate, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
    }
}
