/*
 * Binds a map screen layout, with two included layouts for an alarm list and an alarm detail, to
 * one view-model variable. mapBindings uses the static tables to place each view or included
 * binding into a six-slot array, and the private constructor unpacks that array into fields.
 * setVariable stores the view model and raises one dirty bit, and invalidateAll raises another.
 * executeBindings reads and clears those bits under the lock, wires the click listener, pushes the
 * view model into both includes and then runs their own bindings. Invalidation, pending checks and
 * the lifecycle owner are all passed on to the two includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvelio.enes.notifier.R;

import app.alarms.AlarmDetailViewModel;
import app.base.mvvm.BaseMapViewModel;
import com.alvelio.enes.notifier.generated.callback.IndexedClickListener;

public class MapBinding extends BaseMapFabBinding
        implements IndexedClickListener.IndexedClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and its two included layouts land in slots 2 and 3; the layout names
        // and ids line up with those slots by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.layouts[0] = new String[]{"content_alarm_list",
                "content_alarm_detail"};
        sIncludes.indexes[0] = new int[]{2, 3};
        sIncludes.layoutIds[0] = new int[]{R.layout.content_alarm_list,
                R.layout.content_alarm_detail};
        // Plain views that have ids get fixed slots, the map view in 4 and the slider button in 5,
        // which the constructor casts back by those numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuMap, 4);
        sViewsWithIds.put(R.id.fabSlider, 5);
    }

    public final BaseAlarmListBinding contentAlarmList;
    public final BaseMapInfoBinding contentAlarmDetail;
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind; reads and writes are
     * guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public MapBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MapBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0],
                (View) bindings[1],
                (FloatingActionButton) bindings[5],
                (MapView) bindings[4]
        );
        // Starts with every bit set, but the invalidateAll call at the end of the constructor
        // replaces this with the full-rebind bit before the first pass.
        mDirtyFlags = -1L;
        // The tags that data binding uses to locate views during mapBindings are cleared once the
        // views have been found.
        rootLayout.setTag(null);
        contentView.setTag(null);
        this.contentAlarmList = (BaseAlarmListBinding) bindings[2];
        // Linking each include back to this binding lets its rebind requests go through the
        // containing binding.
        if (contentAlarmList != null)
            contentAlarmList.mContainingBinding = this;
        this.contentAlarmDetail = (BaseMapInfoBinding) bindings[3];
        if (contentAlarmDetail != null)
            contentAlarmDetail.mContainingBinding = this;
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // The id 1 given here comes back to onItemClick as its position argument.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Does nothing when no view model is set; otherwise it casts the view model's view
        // reference to the list view and shows its progress.
        final BaseMapViewModel alarm = this.alarm;
        // alarm != null
        boolean alarmJavaLangObjectNull = false;
        if ((alarm != null)) {
            alarmJavaLangObjectNull = true;
        }
        if (alarmJavaLangObjectNull) {
            BaseMapViewModel alarm_1 = alarm;
            ((app.alarms.AlarmListView) alarm_1.getViewRef()).showProgress();
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlarmDetailViewModel alarm = this.alarm;
        // dirty flag
        final long dirtyFlagsAlarm = dirtyFlags & 3;

        // Only a full rebind wires the listener, because the listener object is created once and
        // never changes.
        if ((dirtyFlags & 2) != 0) {

            this.contentView.setOnClickListener(clickListener);
        }
        // Mask 3 covers both bits: setVariable leaves 1 and invalidateAll leaves 2, and either one
        // makes the mask non-zero, so the view model reaches both includes.
        if (dirtyFlagsAlarm != 0) {

            this.contentAlarmList.setAlarm(alarm);
            this.contentAlarmDetail.setAlarm(alarm);
        }
        // The includes run their own pending work on every pass, even when this binding had no
        // dirty bits.
        executeBindingsOn(contentAlarmList);
        executeBindingsOn(contentAlarmDetail);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is recognised; any other id changes nothing and returns false.
        if (1 == variableId) {

            this.alarm = (AlarmDetailViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending work for this binding.
        if (contentAlarmList.hasPendingBindings()) {
            return true;
        }
        if (contentAlarmDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending view-model bit is dropped; the view model
            // still reaches the includes, because the mask in executeBindings also matches bit 2.
            mDirtyFlags = 2;
        }
        contentAlarmList.invalidateAll();
        contentAlarmDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so anything they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        contentAlarmList.setLifecycleOwner(lifecycleOwner);
        contentAlarmDetail.setLifecycleOwner(lifecycleOwner);
    }

}
