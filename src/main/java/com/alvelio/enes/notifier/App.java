package com.alvelio.enes.notifier;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.NetworkModule;

import com.alvelio.enes.notifier.ui.alarm.AlarmActivity;
import com.alvelio.enes.notifier.ui.map.MapsActivity;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.internal.DaggerCollections;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/*Application sınıfımız, android uygulamalarında başlangıç noktası burası diyebiliriz.
Hemen uygulamanın başlamasıyla birlikte çalışan fonksiyonları ekleyebiliriz.
Dependency injection mimarisini kullandığımızdan app component iciinde tutuyoruz.*/
public final class App extends Application implements HasAndroidInjector {
    /**Dependency Injection Mimarisi de kullandığımız için .
     * Inject edeceğimiz sınıfları ve çalıştırmak istedğimiz Activity sınıflarını ekliyoruz.
     * */

    @Inject
    @NotNull
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    @NotNull
    public AndroidInjector<Object> androidInjector() {
        // Returns the injector assigned at the end of onCreate. While the field is still null, Intrinsics.throwUninitializedPropertyAccessException
        // receives the field name and the method ends in throw null, so a null injector is never
        // returned.
        DispatchingAndroidInjector<Object> injector = this.dispatchingAndroidInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        /**
         *Create channels for Oreo recent versions
         * We use two channels; one for the foreground notifications and
         * the other for location notifications
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O, hence the version guard. The
            // foreground channel uses IMPORTANCE_LOW (shown, without sound) and the location channel
            // IMPORTANCE_HIGH.
            // Once a channel id exists on a device, creating it again does not change its
            // importance.
            NotificationChannel foregroundChannel = new NotificationChannel(
                    getString(R.string.foreground_notification_channel_id), //id of the channel
                    getString(R.string.foreground_notification_channel_name),   //name of the channel
                    NotificationManager.IMPORTANCE_LOW  // importance level
            );
            // Both channel descriptions share one format string, with the channel's name filled in
            // as its argument.
            foregroundChannel.setDescription(getString(
                    R.string.notification_channel_description_string,
                    getString(R.string.foreground_notification_channel_name)));


            NotificationChannel locationChannel = new NotificationChannel(
                    getString(R.string.location_notification_channel_id), //id of the channel
                    getString(R.string.location_notification_channel_name),   //name of the channel
                    NotificationManager.IMPORTANCE_HIGH  // importance level
            );
            locationChannel.setDescription(getString(
                    R.string.notification_channel_description_string,
                    getString(R.string.location_notification_channel_name)));

            // Get a reference to NotificationManager
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Create the channel with given attributes
            notificationManager.createNotificationChannel(foregroundChannel);
            notificationManager.createNotificationChannel(locationChannel);

        }
        //dep module yapimiz.
        AppComponent appComponent = new AppComponent(new NetworkModule(), new AppModule(),this);
        //dunmesini istedigimiz bagimliklari ekliyoruz.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
        // Each activity class maps to the builder provider that injects it. An activity left out
        // here has no class-keyed injector.
        map.put(MenuActivity.class, appComponent.menuBuilderProvider);
        map.put(MapsActivity.class, appComponent.mapsBuilderProvider);
        map.put(AlarmActivity.class, appComponent.alarmBuilderProvider);
        Map classKeyedInjectors = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        Map stringKeyedInjectors = Collections.emptyMap();
        // This is assigned last, so a call to androidInjector() before onCreate finishes reaches the null
        // branch.
        dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
    }
}
