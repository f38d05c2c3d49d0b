package app.notifier.core.notification;

import android.app.NotificationManager;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Holds what the location notifications share: the context, their group key and the manager
 * that posts them.
 */
public final class NotificationHelper {
    @NotNull
    public final Context mContext;
    @NotNull
    public final String groupKey;

    public NotificationHelper(@NotNull Context context) {
        this.mContext = context;
        this.groupKey = context.getPackageName() + ".LOCATION_GOALS";
    }

    @NotNull
    public NotificationManager getNotificationManager() {
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
