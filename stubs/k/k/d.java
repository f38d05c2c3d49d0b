// Stand-in for androidx.databinding.DataBindingUtil under its shrunk name k.k.d: field a = the mapper,
// a(c, View, int) = bind, b(c, ViewGroup, int, int) = bindToAddedViews; hands on to DataBindingUtil.
package k.k;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class d {
    /** The mapper that finds the binding class of a layout (the app's, with its sub-mappers). */
    public static final b a = DataBindingUtil.getMapper();

    /** bind: the binding of the layout whose root view is given (null when the layout has none). */
    public static <T extends ViewDataBinding> T a(c bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, root, layoutId);
    }

    /** bindToAddedViews: binds the children added to parent from index startChildren on. */
    public static <T extends ViewDataBinding> T b(c bindingComponent, ViewGroup parent, int startChildren, int layoutId) {
        return DataBindingUtil.bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
    }

    /** The shrunk-typed form of a component: null stays null; any other must already be a k.k.c. */
    static c component(DataBindingComponent bindingComponent) {
        if (bindingComponent == null || bindingComponent instanceof c) {
            return (c) bindingComponent;
        }
        throw new IllegalArgumentException("the data binding component must implement k.k.c: " + bindingComponent);
    }
}
