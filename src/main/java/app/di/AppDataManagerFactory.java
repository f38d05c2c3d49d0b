/*
 * Returns the repository from the given provider unchanged; AppComponent exposes that result as
 * its GoalStore provider and caches it.
 */
package app.di;

import app.repository.GoalRepository;

import javax.inject.Provider;

public final class AppDataManagerFactory implements Provider {

    public final AppModule module;

    public final Provider<GoalRepository> dataManagerProvider;

    public AppDataManagerFactory(AppModule module, Provider<GoalRepository> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        GoalRepository dataManager = dataManagerProvider.get();
        return dataManager;
    }
}
