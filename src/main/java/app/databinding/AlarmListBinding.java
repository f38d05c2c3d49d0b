/*
 * Binds the alarm-list layout without a layout variable to bind. The public constructor maps the
 * root and seven named child views into an array once, and the private constructor passes those
 * views to ViewBindingBase and keeps the root. The dirtyFlags field tracks pending work:
 * invalidateAll marks it, requestRebind schedules a pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvelio.enes.notifier.R;

import app.base.choice.ChoicePresenter;
import me.jfenn.slideactionview.SlideActionView;

public class AlarmListBinding extends ViewBindingBase {
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
     * which is why mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The field starts at -1 so it is non-zero, meaning pending, before the constructor's
     * invalidateAll runs. The field is only read or written inside synchronized blocks on this
     * binding.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout root;

    static {
        viewIds.put(R.id.ivBackground, 1);
        viewIds.put(R.id.overlay, 2);
        viewIds.put(R.id.tvTime, 3);
        viewIds.put(R.id.tvDate, 4);
        viewIds.put(R.id.alarmScrollLayout, 5);
        viewIds.put(R.id.alarmNotifierLayout, 6);
        viewIds.put(R.id.alarmListSlide, 7);
    }

    public AlarmListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass and the root field
    private AlarmListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SlideActionView) bindings[7], (LinearLayout) bindings[6], (ScrollView) bindings[5], (ImageView) bindings[1], (View) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        // The root layout's tag is cleared first. Where bindings[0] is the same view as root, the
        // binding tag set on the next line then survives.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes hasPendingBindings report true until executeBindings resets
            // the field to 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is accepted as a ChoicePresenter; the cast fails for any other type. Every
        // other id returns false.
        if (1 == variableId) {
            ChoicePresenter presenter = (ChoicePresenter) variable;
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
