// Stand-in for androidx.databinding.DataBinderMapper under its shrunk name k.k.b: a() = collectDependencies,
// b(c, View, int) and c(c, View[], int) = getDataBinder.
package k.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class b {
    /** collectDependencies: the mappers of the modules this one depends on. */
    public List<b> a() {
        return Collections.emptyList();
    }

    /** getDataBinder for a layout whose root is one view. */
    public abstract ViewDataBinding b(c bindingComponent, View view, int layoutId);

    /** getDataBinder for a merge layout whose roots are several views. */
    public abstract ViewDataBinding c(c bindingComponent, View[] views, int layoutId);
}
