// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served): binds a layout's
// views through the mapper. As the generated androidx.databinding.DataBinderMapperImpl does, the mapper
// is the app's com.alvelio.enes.notifier.DataBinderMapperImpl (found by that name) with its sub-mappers.
// k.k.d is the shrunk name the app calls.
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The name of the generated mapper of the app module. */
    public static final String APP_MAPPER = "com.alvelio.enes.notifier.DataBinderMapperImpl";

    private static final MergedDataBinderMapper sMapper = new MergedDataBinderMapper();

    static {
        if (!sMapper.addMapper(APP_MAPPER)) {
            throw new IllegalStateException("data binding mapper " + APP_MAPPER + " is missing");
        }
    }

    private DataBindingUtil() {
    }

    public static MergedDataBinderMapper getMapper() {
        return sMapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    /** The binding of the layout whose root view is given; null when the mappers know no such layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    /** Binds the views added to parent from startChildren on (one view, or several for a merge layout). */
    public static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            final View childView = parent.getChildAt(endChildren - 1);
            return bind(component, childView, layoutId);
        }
        final View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    /** The binding already made for this root view (its R.id.dataBinding tag), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
