/*
 * Provider that builds a new GoalRepository on each get() call, from the api and preferences its
 * providers return. Any single-instance behaviour must come from whoever caches the result.
 */
package app.repository;

import javax.inject.Provider;

import app.api.GoalApi;
import app.prefs.PreferencesHelper;

public final class RepositoryFactory implements Provider {

    public final Provider<GoalApi> apiProvider;
    public final Provider<PreferencesHelper> preferencesProvider;

    public RepositoryFactory(Provider<GoalApi> apiProvider, Provider<PreferencesHelper> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        GoalApi api = this.apiProvider.get();
        PreferencesHelper preferences = this.preferencesProvider.get();
        return new GoalRepository(api, preferences);
    }
}
