/*
 * Provider that builds a new MapViewModelFactory on each get(), giving it the map from view model
 * classes to their providers, fetched from the injected provider at that moment.
 */
package app.base.mvvm;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Provider {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    public Object get() {
        Map providers = this.viewModelProviders.get();
        return new MapViewModelFactory(providers);
    }
}
