/*
 * Provider that builds a new CircleViewModel on every get() call, each from a GoalStore fetched
 * from the injected provider.
 */
package app.map.marker;

import javax.inject.Provider;

import app.repository.GoalStore;

public final class PresenterFactory implements Provider {

    public final Provider<GoalStore> dataManagerProvider;

    public PresenterFactory(Provider<GoalStore> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        GoalStore dataManager = this.dataManagerProvider.get();
        return new CircleViewModel(dataManager);
    }
}
