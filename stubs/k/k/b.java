// Stand-in for androidx.databinding.DataBinderMapper under its shrunk name k.k.b: a() = collectDependencies,
// b(c, View, int) and c(c, View[], int) = getDataBinder; the real-named methods hand on to them.
package k.k;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class b extends DataBinderMapper {
    /** collectDependencies: the mappers of the modules this one depends on. */
    public List<b> a() {
        return Collections.emptyList();
    }

    /** getDataBinder for a layout whose root is one view. */
    public abstract ViewDataBinding b(c bindingComponent, View view, int layoutId);

    /** getDataBinder for a merge layout whose roots are several views. */
    public abstract ViewDataBinding c(c bindingComponent, View[] views, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return b(d.component(bindingComponent), view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return c(d.component(bindingComponent), views, layoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(a());
    }
}
