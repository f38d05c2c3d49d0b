// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (data binding base
// adapters, not served): the base adapters module registers no layouts, so it binds nothing.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import k.k.b;
import k.k.c;

public class DataBinderMapperImpl extends b {
    @Override
    public ViewDataBinding b(c bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(c bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
