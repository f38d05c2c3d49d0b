/*
 * Binds the alarm list layout and its one live binding: the swipe-to-refresh layout's listener,
 * which reloads the view model. setAlarm stores the view model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reuses one RefreshListener, points it at the current view model and
 * installs it. Bit 0x2, set by invalidateAll, makes the first pass run even before setAlarm.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvelio.enes.notifier.R;

import app.alarms.AlarmDetailViewModel;

public class ContentAlarmListBinding extends BaseAlarmListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The table starts at slot 2. Slot 0 is the root and slot 1 is the refresh layout, which
        // mapBindings finds by its binding tag rather than by id.
        sViewsWithIds.put(R.id.alarmListSlide, 2);
        ContentAlarmListBinding.sViewsWithIds.put(R.id.slideText, 3);
        ContentAlarmListBinding.sViewsWithIds.put(R.id.ic_slide, 4);
        ContentAlarmListBinding.sViewsWithIds.put(R.id.rvAlarm, 5);
        ContentAlarmListBinding.sViewsWithIds.put(R.id.ivEmpty, 6);
        ContentAlarmListBinding.sViewsWithIds.put(R.id.fabAlarm, 7);
    }

    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    /**
     * Created on the first rebind that has a non-null view model and reused afterwards; only its
     * alarm field changes.
     */
    public RefreshListener mListener;

    public ContentAlarmListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)null, ContentAlarmListBinding.sViewsWithIds));
    }

    private ContentAlarmListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[2], (FloatingActionButton)bindings[7], (ImageView)bindings[4], (ImageView)bindings[6], (RecyclerView)bindings[5], (TextView)bindings[3], (SwipeRefreshLayout)bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // The refresh layout was found by its binding tag; clearing that tag leaves the view's tag
        // unset.
        this.refreshLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void setAlarm(final AlarmDetailViewModel alarm) {
        this.alarm = alarm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is queued.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setAlarm((AlarmDetailViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RefreshListener alarmListRefreshlistener = null;
        final AlarmDetailViewModel mAlarm = this.alarm;
        // Bit 0x1 means the view model changed and bit 0x2 means a full invalidation; either one
        // refreshes the listener.
        final long changedBits = mDirtyFlags & 0x3L;
        if (changedBits != 0x0L && mAlarm != null) {
            alarmListRefreshlistener = this.mListener;
            if (alarmListRefreshlistener == null) {
                alarmListRefreshlistener = new RefreshListener();
                this.mListener = alarmListRefreshlistener;
            }
            alarmListRefreshlistener.alarm = mAlarm;
        }
        // With a null view model the local listener stays null. For example, setAlarm(null) sets
        // flag 0x1, so changedBits is 1, and the refresh layout is given a null listener, which
        // removes the previous one.
        if (changedBits != 0x0L) {
            this.refreshLayout.setOnRefreshListener(alarmListRefreshlistener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public AlarmDetailViewModel alarm;

        @Override
        public void onRefresh() {
            // executeBindings sets alarm before it installs the listener, so a refresh reloads
            // whichever view model was bound last.
            this.alarm.loadPage();
        }
    }
}
