/*
 * Base for activities that use data binding and a view model. onCreate injects the activity, sets
 * the content view from getLayoutId, makes sure a view model exists and binds it under
 * getBindingVariable. Subclasses supply these three abstract methods.
 */
package app.base.mvvm;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.choice.Preconditions;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseMapViewModel<?>> extends AppCompatActivity {
   public T binding;
   public V viewModel;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      Application application = this.getApplication();
      // Injection runs before super.onCreate, so injected members are set before the platform's
      // own creation work. An application without HasAndroidInjector fails with a RuntimeException
      // naming both classes.
      if (application instanceof HasAndroidInjector) {
         HasAndroidInjector injectorHost = (HasAndroidInjector) application;
         AndroidInjector<Object> injector = injectorHost.androidInjector();
         Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", injectorHost.getClass());
         injector.inject(this);
         super.onCreate(savedInstanceState);
      } else {
         throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
      }

      int layoutId = this.getLayoutId();
      this.binding = DataBindingUtil.setContentView(this, layoutId);
      V currentViewModel = this.viewModel;
      // A view model that is already present is kept; createViewModel is only called while the
      // field is still null.
      if (currentViewModel == null) {
         currentViewModel = this.createViewModel();
      }

      this.viewModel = currentViewModel;
      T currentBinding = this.binding;
      if (currentBinding != null) {
         // The view model is assigned to the binding variable before executePendingBindings() is called.
         currentBinding.setVariable(this.getBindingVariable(), this.viewModel);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.executePendingBindings();
      }

   }

   /**
    * Id of the binding variable that receives the view model.
    */
   public abstract int getBindingVariable();

   public abstract int getLayoutId();

   @NotNull
   public abstract V createViewModel();
}
