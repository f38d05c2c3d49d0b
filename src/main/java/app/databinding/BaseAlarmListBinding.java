/*
 * Base for the alarm list binding. Of the views passed in, it keeps only the swipe-to-refresh
 * layout, and it declares setAlarm, which each subclass implements to take the list's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.alarms.AlarmDetailViewModel;

public abstract class BaseAlarmListBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Written by subclasses in setAlarm; ContentAlarmListBinding reads it when it builds the
     * refresh listener.
     */
    public AlarmDetailViewModel alarm;
    public BaseAlarmListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout alarmListSlide, FloatingActionButton fabAlarm, ImageView icSlide, ImageView ivEmpty, RecyclerView rvAlarm, TextView slideText, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setAlarm(AlarmDetailViewModel alarmDetailViewModel);
}
