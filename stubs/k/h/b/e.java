// Stand-in under one shrunk name for ViewModelProviders.of (B, C) and NavUtils.getParentActivityIntent
// (s): hands on to the real library.
package k.h.b;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import k.p.y;

public class e {
    /** ViewModelProviders.of(fragment, factory), as a k.p.y (a real ViewModelProvider). */
    public static y B(Fragment fragment, ViewModelProvider.Factory factory) {
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.requireActivity().getApplication());
        }
        return new y(fragment.getViewModelStore(), factory);
    }

    /** ViewModelProviders.of(activity, factory), as a k.p.y (a real ViewModelProvider). */
    public static y C(FragmentActivity activity, ViewModelProvider.Factory factory) {
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
        }
        return new y(activity.getViewModelStore(), factory);
    }

    /** NavUtils.getParentActivityIntent(context, componentName). */
    public static Intent s(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        return NavUtils.getParentActivityIntent(context, componentName);
    }
}
