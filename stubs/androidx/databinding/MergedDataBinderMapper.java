// Stand-in for androidx.databinding.MergedDataBinderMapper (data binding runtime, not served): asks
// each registered mapper in turn (the app's com.alvelio.enes.notifier.DataBinderMapperImpl and its
// sub-mappers from a()) for the binding of a layout.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import k.k.b;
import k.k.c;

public class MergedDataBinderMapper extends b {
    private final Set<Class<? extends b>> mExistingMappers = new HashSet<>();
    private final List<b> mMappers = new CopyOnWriteArrayList<>();

    /** Registers a mapper and, once each, every mapper it depends on. */
    public void addMapper(b mapper) {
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

    /** Registers the mapper class of that name, if it is on the class path. Returns whether it was. */
    public boolean addMapper(String mapperClassName) {
        try {
            Class<?> mapperClass = Class.forName(mapperClassName);
            if (b.class.isAssignableFrom(mapperClass)) {
                addMapper((b) mapperClass.getDeclaredConstructor().newInstance());
                return true;
            }
            return false;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("unable to create the data binder mapper " + mapperClassName, e);
        }
    }

    public List<b> getMappers() {
        return new ArrayList<>(mMappers);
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
