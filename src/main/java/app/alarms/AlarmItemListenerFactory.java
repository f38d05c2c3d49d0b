package app.alarms;

import app.repository.GoalStore;

import javax.inject.Provider;

public final class AlarmItemListenerFactory implements Provider {
    public final Provider<GoalStore> dataManagerProvider;

    public AlarmItemListenerFactory(Provider<GoalStore> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each call builds a new AlarmsViewModel from the GoalStore the provider returns.
     */
    @Override
    public Object get() {
        GoalStore dataManager = this.dataManagerProvider.get();
        return new AlarmsViewModel(dataManager);
    }
}
