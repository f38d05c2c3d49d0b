/*
 * Base for fragments that use data binding and a view model, tied to the fragment lifecycle.
 * onCreate injects the fragment and creates the view model, onCreateView inflates the binding from
 * getLayoutId, and onViewCreated binds the view model and makes the fragment the binding's
 * lifecycle owner. The binding and viewModel fields carry state between these steps, so
 * onViewCreated relies on both earlier steps having run. onDestroyView then calls the
 * onViewDestroyed hook, and onDetach drops the parent activity reference.
 */
package app.base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.choice.Preconditions;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseMapViewModel<?>> extends Fragment {
   public T binding;
   public BaseActivity<?, ?> parentActivity;
   public View rootView;
   public V viewModel;

   public abstract int getBindingVariable();

   public abstract int getLayoutId();

   @NotNull
   public abstract V createViewModel();

   @Override
   public void onAttach(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // parentActivity stays null when the host activity is not a BaseActivity.
      if (context instanceof BaseActivity) {
         this.parentActivity = (BaseActivity<?, ?>) context;
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // Look for an injector in the parent fragments, then the activity, then the application
      Fragment fragment = this;
      Object candidate;

      // Each pass moves one level up, and the loop ends at the first parent fragment that has an
      // injector. With no such parent, the activity is used if it has one, else its application,
      // else an IllegalArgumentException is thrown. For a fragment inside a plain fragment in an
      // injecting activity, the first pass reaches the plain fragment, the second gets null, and
      // the activity is chosen.
      do {
         fragment = fragment.getParentFragment();
         candidate = fragment;
         if (candidate == null) {
            FragmentActivity activity = this.getActivity();
            candidate = activity;
            if (!(candidate instanceof HasAndroidInjector)) {
               if (!(activity.getApplication() instanceof HasAndroidInjector)) {
                  throw new IllegalArgumentException(String.format("No injector was found for %s", this.getClass().getCanonicalName()));
               }

               candidate = activity.getApplication();
            }
            break;
         }
      } while (!(candidate instanceof HasAndroidInjector));

      HasAndroidInjector injectorHost = (HasAndroidInjector) candidate;
      // The lookup is only logged when the tag is loggable at DEBUG level.
      if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
         Log.d("dagger.android.support", String.format("An injector for %s was found in %s", this.getClass().getCanonicalName(), injectorHost.getClass().getCanonicalName()));
      }

      AndroidInjector<Object> injector = injectorHost.androidInjector();
      Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", injectorHost.getClass());
      // Injection comes before createViewModel, so the subclass can use injected members when it
      // builds its view model.
      injector.inject(this);
      super.onCreate(savedInstanceState);
      this.viewModel = this.createViewModel();
      this.setHasOptionsMenu(false);
   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      int layoutId = this.getLayoutId();
      View root = null;
      // attachToParent is false, so the container only supplies layout params. When inflation
      // yields no binding, rootView and the returned view are both null.
      ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
      this.binding = (T) viewBinding;
      if (viewBinding != null) {
         root = viewBinding.getRoot();
      }

      this.rootView = root;
      return root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.onViewDestroyed();
   }

   @Override
   public void onDetach() {
      // Cleared before super.onDetach, so the fragment keeps no reference to the activity it has
      // left.
      this.parentActivity = null;
      super.onDetach();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The view model is assigned to the binding before setLifecycleOwner(this) and executePendingBindings() are called.
      T currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setVariable(this.getBindingVariable(), this.viewModel);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setLifecycleOwner(this);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.executePendingBindings();
      }

   }

   /**
    * Empty hook that runs after super.onDestroyView; subclasses may override it.
    */
   public void onViewDestroyed() {
   }
}
