/*
 * Builds the app's object graph in the style of a Dagger component, creating every provider once
 * at construction time. initialize chains providers from the app instance through the context,
 * files directory, HTTP cache and client, Gson and the Retrofit API, and on into the repository.
 * From there it builds four view-model providers, collects them in a class-keyed map and puts one
 * shared view-model factory in front of that map. The inner builder and injector classes are made
 * per activity or fragment and only write that factory, or a dispatching injector, into fields of
 * their target. Providers wrapped in doubleCheck give one shared value, while the others build a
 * new value on each get.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.alvelio.enes.notifier.App;
import com.alvelio.enes.notifier.ui.alarm.AlarmActivity;
import com.alvelio.enes.notifier.ui.map.MapsActivity;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;

import app.alarms.AlarmDetailViewModel;
import app.alarms.AlarmItemListenerFactory;
import app.alarms.AlarmsFragment;
import app.alarms.model.AlarmsViewModel;
import app.alarms.model.AlarmsViewModelFactory;
import app.api.GoalApi;
import app.base.choice.ChoicePresenter;
import app.base.choice.ChoicePresenter_Factory;
import app.base.choice.Preconditions;
import app.base.mvvm.MapViewModelFactory;
import app.base.mvvm.ViewModelFactory_Factory;
import app.map.marker.CircleViewModel;
import app.map.marker.PresenterFactory;
import app.prefs.PreferencesHelper;
import app.prefs.SharedPrefsStore;
import app.prefs.SharedPrefsStoreFactory;
import app.repository.GoalRepository;
import app.repository.GoalStore;
import app.repository.RepositoryFactory;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent {


    public Provider<HttpLoggingInterceptor> httpLoggerProvider;

    public Provider<App> appProvider;

    public Provider<Context> applicationContextProvider;

    public Provider<File> filesDirProvider;

    public Provider<okhttp3.Cache> cacheProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Gson> gsonProvider;

    public Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    public Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider;

    /**
     * Not cached, so each get builds a new API object.
     */
    public Provider<GoalApi> apiHelperProvider;

    public Provider<String> preferencesNameProvider;

    public Provider<SharedPrefsStore> preferencesHelperImpl;

    public Provider<PreferencesHelper> preferencesHelperProvider;

    public Provider<GoalRepository> appDataManager;

    public Provider<GoalStore> appDataManagerProvider;

    public Provider<AlarmsViewModel> alarmViewModelProvider;
    public Provider<CircleViewModel> mapViewModelProvider;
    public Provider<AlarmDetailViewModel> detailViewModelProvider;
    public Provider<ChoicePresenter> menuViewModelProvider;

    /**
     * Maps each view-model class to the provider that builds it; the view-model factory reads it.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

    public Provider<MapViewModelFactory> viewModelFactory;

    /**
     * Field initializers run before the constructor body, so these three builder factories already
     * exist when initialize runs; each get returns a new builder bound to this component.
     */
    public Provider<Object> menuBuilderProvider =
            new MenuBuilderFactory(this);

    public Provider<Object> mapsBuilderProvider =
            new MapsBuilderFactory(this);

    public Provider<Object> alarmBuilderProvider =
            new AlarmBuilderFactory(this);

    /**
     * Assigns every provider field, but creating a provider builds no value; values are only made
     * when get is called.
     */
    public AppComponent(NetworkModule networkModuleParam,
            AppModule appModuleParam,
                            App appInstance) {

        initialize(networkModuleParam, appModuleParam, appInstance);

    }

    private void initialize(NetworkModule networkModuleParam,
            AppModule appModuleParam,
                            App appInstance) {

        // Order matters here: each provider captures the fields it is given when it is created, so
        // creating it before its dependencies would capture null.
        this.httpLoggerProvider =
                doubleCheck(new HttpLoggingProvider(networkModuleParam));

        // Fails at once with a message when no app instance is given, since every context-based
        // provider below depends on it.
        Objects.requireNonNull(appInstance, "instance cannot be null");
        this.appProvider = InstanceFactory.create(appInstance);

        // Not cached, so each get asks the app for its application context again.
        this.applicationContextProvider =
                new ApplicationContextFactory(appModuleParam, appProvider);

        this.filesDirProvider =
                doubleCheck(new FilesDirProvider(networkModuleParam, applicationContextProvider));

        this.cacheProvider =
                doubleCheck(new CacheProvider(networkModuleParam, filesDirProvider));

        // The client gets one shared logger and one shared cache, because both of those providers
        // are cached.
        this.okHttpClientProvider =
                doubleCheck(new OkHttpClientProvider(networkModuleParam, httpLoggerProvider, cacheProvider));

        this.gsonProvider =
                doubleCheck(new GsonProvider(networkModuleParam));

        this.gsonConverterFactoryProvider =
                doubleCheck(new GsonConverterFactoryProvider(networkModuleParam, gsonProvider));

        this.rxCallAdapterFactoryProvider =
                doubleCheck(new RxCallAdapterProvider(networkModuleParam));

        this.apiHelperProvider =
                new ApiHelperProvider(
                        networkModuleParam,
                        okHttpClientProvider,
                        gsonConverterFactoryProvider,
                        rxCallAdapterFactoryProvider);

        this.preferencesNameProvider =
                new PreferencesNameFactory(appModuleParam);

        this.preferencesHelperImpl =
                new SharedPrefsStoreFactory(applicationContextProvider, preferencesNameProvider);

        this.preferencesHelperProvider =
                doubleCheck(new PreferencesHelperFactory(appModuleParam, preferencesHelperImpl));

        // Cached, so every view model built below receives the same repository instance.
        this.appDataManager =
                doubleCheck(new RepositoryFactory(apiHelperProvider, preferencesHelperProvider));

        this.appDataManagerProvider =
                doubleCheck(new AppDataManagerFactory(appModuleParam, appDataManager));

        // These four providers are not cached, so each request for a view model builds a new one.
        this.alarmViewModelProvider = new AlarmsViewModelFactory(appDataManagerProvider);
        this.mapViewModelProvider = new PresenterFactory(appDataManagerProvider);
        this.detailViewModelProvider = new AlarmItemListenerFactory(appDataManagerProvider);
        this.menuViewModelProvider = new ChoicePresenter_Factory(appDataManagerProvider);

        // Sized for four entries; each provider is null-checked before it goes in, so a missing
        // provider fails here and not at lookup time.
        MapProviderFactory.Builder viewModels = MapProviderFactory.builder(4);
        Objects.requireNonNull(alarmViewModelProvider, "provider");
        viewModels.put(AlarmsViewModel.class, alarmViewModelProvider);
        Objects.requireNonNull(mapViewModelProvider, "provider");
        viewModels.put(CircleViewModel.class, mapViewModelProvider);
        Objects.requireNonNull(detailViewModelProvider, "provider");
        viewModels.put(app.alarms.AlarmsViewModel.class, detailViewModelProvider);
        Objects.requireNonNull(menuViewModelProvider, "provider");
        viewModels.put(ChoicePresenter.class, menuViewModelProvider);
        this.viewModelMap = viewModels.build();

        // One cached factory, handed out by every activity and fragment injector below.
        this.viewModelFactory = doubleCheck(new ViewModelFactory_Factory(viewModelMap));

    }

    /**
     * Reached through MenuBuilderFactory; the cast throws ClassCastException for any instance that
     * is not a MenuActivity.
     */
    public final class MenuActivityBuilder implements AndroidInjector.Factory {
        public MenuActivityBuilder() {
        }

        @Override
        public AndroidInjector create(Object instance) {
            MenuActivity activity = (MenuActivity) instance;
            return new MenuActivityInjector(activity);
        }
    }

    public final class MenuActivityInjector implements AndroidInjector {

        /**
         * Bound to this injector, so the fragment builders it hands out reach the same component.
         */
        public Provider<Object> detailBuilderProvider =
                new DetailBuilderFactory(this);

        public MenuActivityInjector(MenuActivity activity) {
        }

        @Override
        public void inject(Object instance) {
            MenuActivity activity = (MenuActivity) instance;
            // Keyed by class, holding the three activity builders from the component and the
            // fragment builder from this injector.
            Map fragmentInjectors = Preconditions.newLinkedHashMap(4);
            fragmentInjectors.put(MenuActivity.class, menuBuilderProvider);
            fragmentInjectors.put(MapsActivity.class, mapsBuilderProvider);
            fragmentInjectors.put(AlarmActivity.class, alarmBuilderProvider);
            fragmentInjectors.put(AlarmsFragment.class, detailBuilderProvider);
            // The map is wrapped read-only before it goes to the dispatching injector, and the
            // second map passed with it is empty.
            Map injectorFactories = fragmentInjectors.isEmpty() ? Collections.emptyMap() :
                    Collections.unmodifiableMap(fragmentInjectors);
            Map emptyFactories = Collections.emptyMap();
            activity.fragmentDispatchingAndroidInjector =
                    dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyFactories);



            // get on a cached provider returns the same factory on every inject.
            activity.viewModelFactory = viewModelFactory.get();
        }


        /**
         * Reached through DetailBuilderFactory; the cast throws if the instance is not an
         * AlarmsFragment.
         */
        public final class DetailBuilder implements AndroidInjector.Factory {
            public DetailBuilder() {
            }

            @Override
            public AndroidInjector create(Object instance) {
                AlarmsFragment fragment = (AlarmsFragment) instance;
                return new DetailInjector(fragment);
            }
        }

        public final class DetailInjector implements AndroidInjector {

            public DetailInjector(AlarmsFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                AlarmsFragment fragment = (AlarmsFragment) instance;
                fragment.viewModelFactory = viewModelFactory.get();
            }
        }
    }


    /**
     * Follows the same pattern as the menu builder: cast the instance, then return an injector
     * that only sets the view-model factory.
     */
    public final class MapsActivityBuilder implements AndroidInjector.Factory {
    public MapsActivityBuilder() {
    }

    @Override
    public AndroidInjector create(Object instance) {
        MapsActivity activity = (MapsActivity) instance;
        return new MapsActivityInjector(activity);
    }
    }

    public final class MapsActivityInjector implements AndroidInjector {
        public MapsActivityInjector(MapsActivity activity) {
        }

        @Override
        public void inject(Object instance) {
            MapsActivity mapsActivity = (MapsActivity) instance;
            mapsActivity.viewModelFactory = viewModelFactory.get();
        }
    }



    /**
     * Reached through AlarmBuilderFactory; the cast throws for any instance that is not an
     * AlarmActivity.
     */
    public final class AlarmActivityBuilder implements AndroidInjector.Factory {
    public AlarmActivityBuilder() {
    }

    @Override
    public AndroidInjector create(Object instance) {
    AlarmActivity activity = (AlarmActivity) instance;
    return new AlarmActivityInjector(activity);
    }
    }

    // Wraps a provider so its value is created only once, unless it is already wrapped.
    private static Provider doubleCheck(Provider provider) {
        return DoubleCheck.provider(provider);
    }

    public final class AlarmActivityInjector implements AndroidInjector {
    public AlarmActivityInjector(AlarmActivity activity) {
    }

    @Override
    public void inject(Object instance) {
        AlarmActivity alarmActivity = (AlarmActivity) instance;
        alarmActivity.viewModelFactory = viewModelFactory.get();
    }
    }



}
