/*
 * On each get, turns the app instance into its application context, without caching; AppComponent
 * feeds this to the files-directory and preferences providers.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.alvelio.enes.notifier.App;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Provider {

    public final AppModule module;

    public final Provider<App> appProvider;

    public ApplicationContextFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        Application application = appProvider.get();
        Context applicationContext = application.getApplicationContext();
        return applicationContext;
    }
}
