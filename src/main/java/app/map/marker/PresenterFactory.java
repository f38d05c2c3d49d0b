package app.map.marker;

import javax.inject.Provider;

import app.repository.GoalStore;

/**
 * Builds a new CircleViewModel on every get(), with no caching.
 */
public final class PresenterFactory implements Provider {

    public final Provider<GoalStore> contextProvider;

    public PresenterFactory(Provider<GoalStore> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        GoalStore context = this.contextProvider.get();
        return new CircleViewModel(context);
    }
}
