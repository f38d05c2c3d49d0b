/*
 * Provider that builds a fresh AlarmsViewModel on every get() call, asking the injected provider
 * for a GoalStore each time.
 */
package app.alarms.model;

import app.repository.GoalStore;

import javax.inject.Provider;

public final class AlarmsViewModelFactory implements Provider {
    public final Provider<GoalStore> dataManagerProvider;

    public AlarmsViewModelFactory(Provider<GoalStore> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        GoalStore dataManager = this.dataManagerProvider.get();
        return new AlarmsViewModel(dataManager);
    }
}
