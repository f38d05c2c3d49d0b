/*
 * Base for the bottom bar binding; of the views passed in it keeps only the root ConstraintLayout,
 * whose tag BottomBarBinding clears after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.ibrahimsn.lib.SmoothBottomBar;

public abstract class BaseBottomBarBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public BaseBottomBarBinding(Object bindingComponent, View root, int localFieldCount, SmoothBottomBar bottomBar, FrameLayout flMenu, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
