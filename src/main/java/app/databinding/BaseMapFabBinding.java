/*
 * Base for a map screen binding with a floating action button. It keeps the root RelativeLayout
 * and the content view, and exposes a public alarm field that this constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.alarms.AlarmDetailViewModel;

public abstract class BaseMapFabBinding extends ViewDataBinding {
    public final View contentView;
    public final RelativeLayout rootLayout;
    public AlarmDetailViewModel alarm;

    public BaseMapFabBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, View contentView, FloatingActionButton fabStartAll, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentView = contentView;
    }
}
