/*
 * Base for the alarm detail binding: the subclass casts its mapped views into this constructor and
 * must implement setAlarm.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;

import app.alarms.AlarmDetailViewModel;

public abstract class BaseMapInfoBinding extends ViewDataBinding {
    public BaseMapInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView alarmDetailBack, ConstraintLayout alarmDetailSlide, TextView btInfoEdit, Button btInfoOk, ImageView icSlide, ImageView ivInfoAlarmDistance, LottieAnimationView lawInfoAlarmSwitch, MapView mapInfo, TextView slideText, TextView tvInfoAlarmDistance, TextView tvInfoAlarmNote) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Each subclass decides whether the view model is kept; AlarmDetailBinding does not keep it.
     */
    public abstract void setAlarm(AlarmDetailViewModel alarmDetailViewModel);
}
