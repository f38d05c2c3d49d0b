// Stand-in for androidx.databinding.MergedDataBinderMapper (data binding runtime, not served): asks
// each registered mapper in turn (the app's com.alvelio.enes.notifier.DataBinderMapperImpl and its
// sub-mappers from a()) for the binding of a layout.
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import k.k.b;
import k.k.c;

public class MergedDataBinderMapper extends b {
    private final Set<Class<? extends b>> mExistingMappers = new HashSet<>();
    private final List<b> mMappers = new CopyOnWriteArrayList<>();

    public MergedDataBinderMapper(b mapper) {
        addMapper(mapper);
    }

    /** Registers a mapper and, once each, every mapper it depends on. */
    private void addMapper(b mapper) {
        Class<? extends b> mapperClass = mapper.getClass();
        if (mExistingMappers.add(mapperClass)) {
            mMappers.add(mapper);
            List<b> dependencies = mapper.a();
            if (dependencies != null) {
                for (b dependency : dependencies) {
                    addMapper(dependency);
                }
            }
        }
    }

    @Override
    public ViewDataBinding b(c bindingComponent, View view, int layoutId) {
        for (b mapper : mMappers) {
            ViewDataBinding result = mapper.b(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(c bindingComponent, View[] views, int layoutId) {
        for (b mapper : mMappers) {
            ViewDataBinding result = mapper.c(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
