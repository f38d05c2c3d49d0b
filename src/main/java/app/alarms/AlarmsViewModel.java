package app.alarms;

import org.jetbrains.annotations.NotNull;

import app.repository.GoalStore;

/**
 * The alarms tab's view model as AlarmsFragment asks for it; AlarmItemListenerFactory builds it.
 */
public final class AlarmsViewModel extends AlarmDetailViewModel {

    public AlarmsViewModel(@NotNull GoalStore dataManager) {
        super(dataManager);
    }
}
