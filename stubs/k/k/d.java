// Stand-in for androidx.databinding.DataBindingUtil under its shrunk name k.k.d: field a = the mapper,
// a(c, View, int) = bind, b(c, ViewGroup, int, int) = bindToAddedViews. As the generated
// androidx.databinding.DataBinderMapperImpl does, the mapper is the app's
// com.alvelio.enes.notifier.DataBinderMapperImpl with its sub-mappers.
package k.k;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.alvelio.enes.notifier.DataBinderMapperImpl;

public class d {
    /** The mapper that finds the binding class of a layout (the app's, with its sub-mappers). */
    public static final b a = new MergedDataBinderMapper(new DataBinderMapperImpl());

    /** bind: the binding of the layout whose root view is given (null when the layout has none). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T a(c bindingComponent, View root, int layoutId) {
        return (T) a.b(bindingComponent, root, layoutId);
    }

    /** bindToAddedViews: binds the children added to parent from index startChildren on. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T b(c bindingComponent, ViewGroup parent, int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return a(bindingComponent, parent.getChildAt(endChildren - 1), layoutId);
        }
        final View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return (T) a.c(bindingComponent, children, layoutId);
    }
}
