/*
 * Binds the alarm detail layout. A table of view ids gives each view its slot in the array that
 * mapBindings fills from the inflated root. The constructor hands slots 1–11 to BaseMapInfoBinding
 * and keeps slot 0 as the root. No value from the view model reaches any view, so the dirty-flag
 * methods only track whether a rebind was requested: the constructor calls invalidateAll, and
 * executeBindings clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.alvelio.enes.notifier.R;

import app.alarms.AlarmDetailViewModel;

public class AlarmDetailBinding extends BaseMapInfoBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.alarmDetailSlide, 1);
        AlarmDetailBinding.sViewsWithIds.put(R.id.alarmDetailBack, 2);
        AlarmDetailBinding.sViewsWithIds.put(R.id.slideText, 3);
        AlarmDetailBinding.sViewsWithIds.put(R.id.ic_slide, 4);
        AlarmDetailBinding.sViewsWithIds.put(R.id.lawInfoAlarmSwitch, 5);
        AlarmDetailBinding.sViewsWithIds.put(R.id.tvInfoAlarmNote, 6);
        AlarmDetailBinding.sViewsWithIds.put(R.id.ivInfoAlarmDistance, 7);
        AlarmDetailBinding.sViewsWithIds.put(R.id.tvInfoAlarmDistance, 8);
        AlarmDetailBinding.sViewsWithIds.put(R.id.mapInfo, 9);
        AlarmDetailBinding.sViewsWithIds.put(R.id.btInfoEdit, 10);
        AlarmDetailBinding.sViewsWithIds.put(R.id.btInfoOk, 11);
    }

    public AlarmDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // 12 is the slot count: the root plus the eleven ids in the table; an id absent from the
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, (ViewDataBinding.IncludedLayouts)null, AlarmDetailBinding.sViewsWithIds));
    }

    private AlarmDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount 0 means no observable fields are watched. Each slot is cast to the type
        // the base constructor declares, so a slot holding another view type throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ConstraintLayout)bindings[1], (TextView)bindings[10], (Button)bindings[11], (ImageView)bindings[4], (ImageView)bindings[7], (LottieAnimationView)bindings[5], (MapView)bindings[9], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[6]);
        // -1 sets every bit until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag mapBindings used to recognise the root view.
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void setAlarm(final AlarmDetailViewModel alarm) {
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The layout binds nothing from the view model; only its type is checked.
            final AlarmDetailViewModel alarm = (AlarmDetailViewModel)variable;
        }
        else {
            // Any other id returns false, so the caller can tell that the layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only marks them done, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; it keeps hasPendingBindings true until the queued
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
