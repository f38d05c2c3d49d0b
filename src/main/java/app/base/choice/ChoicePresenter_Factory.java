/*
 * Provider that builds a new ChoicePresenter on each get(), fetching the GoalStore from the
 * injected provider at that moment.
 */
package app.base.choice;

import javax.inject.Provider;

import app.repository.GoalStore;

public final class ChoicePresenter_Factory implements Provider {
    public final Provider<GoalStore> dataManagerProvider;

    public ChoicePresenter_Factory(Provider<GoalStore> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        GoalStore dataManager = this.dataManagerProvider.get();
        return new ChoicePresenter(dataManager);
    }
}
