/*
 * Binds the bottom bar layout, which has three views: the root ConstraintLayout in slot 0, plus
 * the menu frame and the bottom bar found by id. It accepts an AlarmsViewModel under variable id 1
 * but binds nothing from it, so executeBindings only clears the dirty flags set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvelio.enes.notifier.R;

import me.ibrahimsn.lib.SmoothBottomBar;
import app.alarms.model.AlarmsViewModel;

public class BottomBarBinding extends BaseBottomBarBinding {
    /**
     * Slot 1 is the menu frame and slot 2 the bottom bar; the constructor passes slot 2 first
     * because the base takes the bar before the frame.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flMenu, 1);
        sViewsWithIds.put(R.id.bottomBar, 2);
    }

    public long mDirtyFlags;

    public BottomBarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, BottomBarBinding.sViewsWithIds));
    }

    private BottomBarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (SmoothBottomBar)bindings[2], (FrameLayout)bindings[1], (ConstraintLayout)bindings[0]);
        // All bits stay set until invalidateAll replaces them with 2 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The layout binds nothing from the view model; only its type is checked.
            final AlarmsViewModel viewModel = (AlarmsViewModel)variable;
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }
}
