/*
 * Binds the map alarm settings layout to a CircleViewModel presenter and routes fifteen clickable
 * views to presenter actions. The constructor maps 36 slots, passes them to MainBinding and
 * creates one indexed click listener per clickable view. executeBindings attaches those listeners
 * on a full invalidation, and each click lands in onItemClick with its index. Indices 7–15 pick
 * one of nine colour styles, 4–6 call the map view, 1 and 3 navigate or hide the keyboard, and 2
 * runs the save flow. That flow builds a Goal, checks the purchase state and writes the goal list.
 * setVariable only stores the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvelio.enes.notifier.R;
import com.ramotion.fluidslider.FluidSlider;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Ref;
import app.billing.BillingRepository;
import app.model.Goal;
import app.map.marker.AddGoalTask;
import app.map.marker.CircleViewModel;
import app.map.marker.ClearTask;
import app.map.marker.MapsView;
import com.alvelio.enes.notifier.generated.callback.IndexedClickListener;

/**
 * Binding for the map alarm settings screen. Each click goes through an IndexedClickListener to
 * onItemClick, which reads the presenter at click time, so listeners attached
 * before setVariable still reach the presenter set later.
 */
public class MapAlarmSettingBinding extends MainBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * Slots 16–35 are found by view id. Slots 0–15 are the root and the views that get listeners,
     * which mapBindings finds by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views that only need references; the value is their index in the mapped bindings.
    static {
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.mapview, 16);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.constraintLayout2, 17);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.mapBottomLayout, 18);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvMapBottom, 19);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.mapSettingLayout, 20);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.asd, 21);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.clAlarm, 22);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.mapNotifyNote, 23);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.mapRadiusSlider, 24);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.colorLayout, 25);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.icLeft, 26);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.idRight, 27);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvProColor1, 28);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvProColor2, 29);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvProColor3, 30);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvProColor4, 31);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvProColor5, 32);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvProColor6, 33);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvProColor7, 34);
        MapAlarmSettingBinding.sViewsWithIds.put(R.id.tvProColor8, 35);
    }

    /**
     * The click target for index 3, and the one bound view whose field is declared in this class
     * rather than in MainBinding.
     */
    public final TextView mboundView3;
    /**
     * One listener per index from 1 to 15, held in final fields so every rebind attaches the same
     * instances.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    /**
     * Bit 0x1 records a new presenter and bit 0x2 a full invalidation; only bit 0x2 makes
     * executeBindings attach listeners.
     */
    public long mDirtyFlags;

    public MapAlarmSettingBinding(final DataBindingComponent bindingComponent, final View root) {
        // 36 slots: the root, fifteen tagged views and the twenty ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, (ViewDataBinding.IncludedLayouts) null, MapAlarmSettingBinding.sViewsWithIds));
    }

    private MapAlarmSettingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow MainBinding's parameter order, not slot order. A slot cast to the wrong
        // view type throws ClassCastException, and a swapped pair of slots of the same type would
        // bind the wrong view to a field.
        super(bindingComponent, root, 0, (View) bindings[21], (Button) bindings[2], (ConstraintLayout) bindings[22], (FrameLayout) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[9], (FrameLayout) bindings[10], (FrameLayout) bindings[11], (FrameLayout) bindings[12], (FrameLayout) bindings[13], (FrameLayout) bindings[14], (FrameLayout) bindings[15], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[17], (ImageView) bindings[26], (ImageView) bindings[27], (ImageView) bindings[1], (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[18], (EditText) bindings[23], (ImageView) bindings[5], (FluidSlider) bindings[24], (ImageView) bindings[6], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[0], (View) bindings[16], (TextView) bindings[19], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35]);
        this.mDirtyFlags = -1L;
        // Each view that mapBindings found by its binding tag has that tag cleared now that a
        // field holds it.
        this.button.setTag((Object) null);
        this.leftFrame.setTag((Object) null);
        this.rightFrame.setTag((Object) null);
        this.topFrame.setTag((Object) null);
        this.bottomFrame.setTag((Object) null);
        this.centerFrame.setTag((Object) null);
        this.startFrame.setTag((Object) null);
        this.endFrame.setTag((Object) null);
        this.innerFrame.setTag((Object) null);
        this.outerFrame.setTag((Object) null);
        this.backgroundImage.setTag((Object) null);
        this.animationView.setTag((Object) null);
        this.closeImage.setTag((Object) null);
        this.infoImage.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        (this.mboundView3 = (TextView) bindings[3]).setTag((Object) null);
        // Lets the binding be looked up again from the root view.
        root.setTag(R.id.dataBinding, (Object) this);
        // These indices must match the case labels in onItemClick; the order of
        // creation has no effect.
        this.mCallback15 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 15);
        this.mCallback11 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 11);
        this.mCallback6 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 6);
        this.mCallback2 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 2);
        this.mCallback12 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 12);
        this.mCallback9 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 9);
        this.mCallback5 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 5);
        this.mCallback1 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 1);
        this.mCallback13 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 13);
        this.mCallback8 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 8);
        this.mCallback4 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 4);
        this.mCallback14 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 14);
        this.mCallback10 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 10);
        this.mCallback7 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 7);
        this.mCallback3 = (View.OnClickListener) new IndexedClickListener((IndexedClickListener.IndexedClickCallback) this, 3);
        // Sets flag 0x2 so that the first executeBindings attaches all fifteen listeners.
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int sourceId, final View callbackArg_0) {
        // Each case reads this.presenter afresh and does nothing while it is null, so a click
        // before setVariable is ignored.
        switch (sourceId) {
            // Cases 15 down to 7 set the colour style to the index minus 7. A click on outerFrame
            // arrives as 15 and sets style 8; a click on leftFrame arrives as 7 and sets style 0.
            case 15: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(8);
                    break;
                }
                break;
            }
            case 14: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(7);
                    break;
                }
                break;
            }
            case 13: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(6);
                    break;
                }
                break;
            }
            case 12: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(5);
                    break;
                }
                break;
            }
            case 11: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(4);
                    break;
                }
                break;
            }
            case 10: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(3);
                    break;
                }
                break;
            }
            case 9: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(2);
                    break;
                }
                break;
            }
            case 8: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(1);
                    break;
                }
                break;
            }
            case 7: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.setColorStyle(0);
                    break;
                }
                break;
            }
            // Cases 6 to 4 act on the presenter's view cast to MapsView; a view of another type
            // makes the cast throw ClassCastException.
            case 6: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    ((MapsView) presenter.getView()).hideLoading();
                    break;
                }
                break;
            }
            case 5: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    ((MapsView) presenter.getView()).stopTracking();
                    break;
                }
                break;
            }
            case 4: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    ((MapsView) presenter.getView()).showError();
                    break;
                }
                break;
            }
            // The keyboard is hidden in both cases. With no edit index (alarmIndex null)
            // tracking starts; otherwise the screen is left.
            case 3: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    presenter.hideKeyboard(presenter.getActivity());
                    if (presenter.alarmIndex == null) {
                        ((MapsView) presenter.getView()).startTracking();
                        break;
                    }
                    presenter.getActivity().onBackPressed();
                    break;
                }
                break;
            }
            // The save flow saves nothing and returns early in four cases: an update is pending; a
            // paid style is chosen without a purchase; the marker, circle, position or radius is
            // missing; or a user without a purchase adds a new goal while any goal is enabled.
            case 2: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    // While an update is pending, the click only hides the keyboard, and also
                    // clears the markers when no view has focus; nothing is saved.
                    if (presenter.hasPendingUpdate) {
                        if (presenter.getActivity().getCurrentFocus() == null) {
                            ((MapsView) presenter.getView()).clearMarkers();
                        }
                        presenter.hideKeyboard(presenter.getActivity());
                        break;
                    }
                    // Style 0 is free. Any other style needs the static purchaseSucceeded flag,
                    // and without it the pro dialog opens with a ClearTask for this presenter.
                    // requireNonNull throws NullPointerException when there is no repository.
                    if (presenter.colorStyle != 0) {
                        Objects.requireNonNull(presenter.getRepository());
                        if (!BillingRepository.purchaseSucceeded) {
                            presenter.getRepository().showProDialog(presenter.getActivity(), true, new ClearTask<>(presenter));
                            break;
                        }
                    }
                    // All four conditions must hold; if no marker was added or any of the three
                    // values is null, the click does nothing.
                    if (presenter.markerAdded && presenter.circleOverlay != null && presenter.position != null && presenter.colorLiveData.getValue() != null) {
                        // Held in a Ref so the pro dialog callback can add the goal to the same list.
                        final Ref.ObjectRef<ArrayList<Goal>> goals = new Ref.ObjectRef<>();
                        goals.element = presenter.dataManager.getGoals();
                        // A missing list becomes an empty one so that the new goal can be added
                        // and saved.
                        if (goals.element == null) {
                            goals.element = new ArrayList<>();
                        }
                        // Scans every goal with no early exit; the result matters only for a new
                        // goal added by a user without a purchase.
                        boolean hasEnabledGoal = false;
                        for (final Goal existing : goals.element) {
                            if (existing.enabled) {
                                hasEnabledGoal = true;
                            }
                        }
                        // The id is the current time in milliseconds, written as a decimal string.
                        final String id = String.valueOf(System.currentTimeMillis());
                        final double latitude = presenter.position.latitude;
                        final double longitude = presenter.position.longitude;
                        // The value of colorLiveData becomes the goal's radius; it was checked
                        // non-null above, so unboxing cannot throw.
                        final int radius = presenter.colorLiveData.getValue();
                        final Goal goal = new Goal(id, latitude, longitude, radius);
                        goal.note = ((MapsView) presenter.getView()).getNoteText();
                        // Styles 0–8 fit in a byte unchanged.
                        goal.flags = (byte) presenter.colorStyle;
                        // alarmIndex is the list index of the goal being edited; null means a new
                        // goal.
                        final Integer editIndex = presenter.alarmIndex;
                        if (editIndex == null) {
                            Objects.requireNonNull(presenter.getRepository());
                            // Worked case: no purchase, one enabled goal already stored, and a new
                            // goal. The pro dialog opens with an AddGoalTask holding the goals Ref
                            // and the new goal, and nothing is saved on this click. With no
                            // enabled goal, the goal is added directly.
                            if (!BillingRepository.purchaseSucceeded && hasEnabledGoal) {
                                presenter.getRepository().showProDialog(presenter.getActivity(), false, new AddGoalTask<>(presenter, goals, goal));
                                break;
                            }
                            goals.element.add(goal);
                        } else {
                            // Editing replaces the goal at editIndex but keeps its enabled state;
                            // an index outside the list makes get throw IndexOutOfBoundsException.
                            goal.enabled = goals.element.get(editIndex).enabled;
                            goals.element.set(presenter.alarmIndex, goal);
                        }
                        // Reached for both an added and an edited goal; saving comes before
                        // onGoalsSaved and before leaving the screen.
                        presenter.dataManager.saveGoals(goals.element);
                        presenter.onGoalsSaved(presenter.getActivity());
                        presenter.getActivity().onBackPressed();
                        break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                final CircleViewModel presenter = this.presenter;
                if (presenter != null) {
                    // Unlike case 3, this back navigation does not hide the keyboard first.
                    presenter.getActivity().onBackPressed();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.presenter = (CircleViewModel) variable;
            synchronized (this) {
                // Worked case: after the first rebind the flags are 0. Setting a presenter makes
                // them 0x1, the queued executeBindings finds bit 0x2 clear and attaches nothing,
                // and the existing listeners reach the new presenter on their next click.
                this.mDirtyFlags |= 0x1L;
            }
            // Notifies observers of property 1 that the presenter changed.
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            // Unknown ids return false, so the caller knows the variable is not part of this
            // layout.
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
        // Runs after the constructor's invalidateAll and after any later invalidateAll;
        // setVariable on its own never reaches this block.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            // button saves (2), leftFrame–innerFrame set styles 0–7 and outerFrame sets style 8.
            // backgroundImage goes back, animationView, closeImage and infoImage reach cases 4–6,
            // and mboundView3 is case 3.
            this.button.setOnClickListener(this.mCallback2);
            this.leftFrame.setOnClickListener(this.mCallback7);
            this.rightFrame.setOnClickListener(this.mCallback8);
            this.topFrame.setOnClickListener(this.mCallback9);
            this.bottomFrame.setOnClickListener(this.mCallback10);
            this.centerFrame.setOnClickListener(this.mCallback11);
            this.startFrame.setOnClickListener(this.mCallback12);
            this.endFrame.setOnClickListener(this.mCallback13);
            this.innerFrame.setOnClickListener(this.mCallback14);
            this.outerFrame.setOnClickListener(this.mCallback15);
            this.backgroundImage.setOnClickListener(this.mCallback1);
            this.animationView.setOnClickListener(this.mCallback4);
            this.closeImage.setOnClickListener(this.mCallback5);
            this.infoImage.setOnClickListener(this.mCallback6);
            this.mboundView3.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. Losing a pending 0x1 changes nothing, because
            // the listeners read the presenter at click time.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setVariable or invalidateAll until the next run.
            return this.mDirtyFlags != 0L;
        }
    }
}
