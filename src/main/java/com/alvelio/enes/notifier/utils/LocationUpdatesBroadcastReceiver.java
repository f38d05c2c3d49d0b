/*
 * Turns batches of location results delivered by broadcast into proximity notifications for saved
 * goals. The goals and all other state live in default SharedPreferences. Each location is
 * compared with a stored last position. A move beyond a threshold chosen by the service distance
 * setting replaces that position, while a smaller move skips the location unless the stored
 * service status says the service is on. Locations that get through are checked against the goals:
 * enabled goals within their radius get a notification and are removed from the stored list, and
 * the other goals, if within twice their radius or 1000 m, mark that the service should be on.
 * isServiceOn and saveLastLocation are the helpers onReceive uses to read and write that shared
 * state.
 */
package com.alvelio.enes.notifier.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.alvelio.enes.notifier.R;
import com.alvelio.enes.notifier.ui.menu.MenuActivity;
import com.alvelio.enes.notifier.ui.splash.SplashActivity;

import app.model.Goal;
import app.billing.EntryListTypeToken;
import app.notifier.core.notification.NotificationHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

/**
 * The receiver's own fields hold only the expected action and the last distance setting it read.
 * Everything that must survive between broadcasts is kept in default SharedPreferences under
 * PREF_KEY_GOALS, PREF_KEY_LAST_LATLNG, PREF_KEY_SERVICE_DISTANCE and PREF_KEY_SERVICE_STATUS.
 */
public final class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {

    /**
     * Broadcasts whose action differs from this string are ignored by onReceive after the
     * separator log line.
     */
    @NotNull
    public final String processUpdatesAction;

    /**
     * Raw setting string, refreshed from PREF_KEY_SERVICE_DISTANCE (default "2") on every
     * broadcast that has stored goals. Only "1", "2" and "3" map to their own thresholds; any
     * other value falls back to 10 m.
     */
    public String serviceDistance;

    {
        // Set in an instance initializer, so every receiver instance holds the same action string
        // before onReceive can run.
        processUpdatesAction = "com.google.android.gms.location.sample.backgroundlocationupdates"
                + ".action.PROCESS_UPDATES";
    }

    /**
     * Does nothing beyond logging when the intent is null, the action differs, the location result
     * extra is missing, or no goals are stored. Otherwise it walks the batch's locations in order
     * and may notify, rewrite the goal list and save a new last position several times in one
     * call.
     */
    @Override
    public void onReceive(@NotNull Context context, @Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            Timber.Tree logger = Timber.tag("AAA broadcast");
            logger.d("------------------------------------------------------------------------------------------------------------------------------");
            if (this.processUpdatesAction.equals(action)) {
                LocationResult result = null;
                // The result is read from the fused location extra key. Without that extra, result
                // stays null and the method ends with no work done.
                if (intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")) {
                    Parcelable extra = intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT");
                    result = (LocationResult) extra;
                }

                if (result != null) {
                    Timber.tag("AAA").d("result not null");
                    List<Location> locations = result.getLocations();

                    NotificationHelper notificationHelper = new NotificationHelper(context);

                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // A missing value or the literal string "null" leaves goals as an empty list,
                    // so the check below ends processing. Otherwise the JSON is parsed with the
                    // type supplied by EntryListTypeToken.
                    String json = sharedPreferences.getString("PREF_KEY_GOALS", null);
                    ArrayList<Goal> goals = new ArrayList<>();
                    if (json != null && !json.equals("null")) {
                        Type type = new EntryListTypeToken().getType();
                        goals = new Gson().fromJson(JsonParser.parseString(json), type);
                    }
                    if (!goals.isEmpty()) {
                        Timber.tag("AAA").d("goals not null");
                        // The last position is the Gson JSON written by saveLastLocation. When it
                        // is absent, the first location in the batch becomes the baseline.
                        String pref = PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_KEY_LAST_LATLNG", null);
                        LatLng lastLocation = null;
                        if (pref != null && !pref.equals("null")) {
                            lastLocation = new Gson().fromJson(pref, LatLng.class);
                        }
                        boolean serviceHasToBeOn = false;
                        ArrayList<Integer> indices = new ArrayList<>();
                        serviceDistance = PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_KEY_SERVICE_DISTANCE", "2");
                        // lastLocation is updated inside the loop, so each location is compared
                        // with the last accepted one in this batch, not just with the value read
                        // from preferences.
                        for (Location location : locations) {
                            Timber.tag("AAA broadcast").d("locations size : " + locations.size());

                            if (lastLocation != null) {
                                Location lastLoc = new Location("B");
                                lastLoc.setLatitude(lastLocation.latitude);
                                lastLoc.setLongitude(lastLocation.longitude);

                                // movement threshold in metres picked by the service distance setting
                                int distance = 10;
                                // Example: with setting "2" the threshold is 5 m, so a 6 m move is
                                // accepted. With "1" (7 m) the same move counts as no movement.
                                // Any unmatched value keeps 10 m.
                                if ("3".equals(serviceDistance)) {
                                    distance = 3;
                                } else if ("2".equals(serviceDistance)) {
                                    distance = 5;
                                } else if ("1".equals(serviceDistance)) {
                                    distance = 7;
                                }
                                Timber.tag("AAA broadcast").d("distance " + distance);
                                // On a small move the baseline is not replaced, so several small
                                // steps add up against the old point until one location exceeds
                                // the threshold. A skipped location is not checked against goals
                                // unless the stored status says the service is on.
                                if (location.distanceTo(lastLoc) > distance) {
                                    lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
                                    saveLastLocation(context, lastLocation);
                                } else {
                                    Timber.tag("AAA broadcast").d("no movement");
                                    if (!isServiceOn(context)) continue;
                                }
                            } else {
                                // With no baseline, this location is saved as the baseline and
                                // always goes on to the goal checks.
                                lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
                                saveLastLocation(context, lastLocation);
                            }

                            // First pass: it only sets the active flag on enabled goals within
                            // their radius. Nothing is removed here, so caching the size before
                            // the loop is consistent.
                            int goalCount = goals.size();
                            for (int i = 0; i < goalCount; i++) {
                                if (goals.get(i).enabled) {
                                    Location goalLocation = new Location("A");
                                    goalLocation.setLatitude(goals.get(i).lat);
                                    goalLocation.setLongitude(goals.get(i).lng);
                                    float distance = goalLocation.distanceTo(location);
                                    Timber.tag("AAA broadcast").d("distance : " + distance + " goal distance: " + goals.get(i).radius);
                                    if (distance <= goals.get(i).radius) {
                                        goals.get(i).active = true;
                                    }
                                }
                            }

                            // This pass notifies for every enabled goal in range.
                            for (int i = 0; i < goals.size(); i++) {
                                // Distance is computed for every goal, disabled ones included. A
                                // disabled goal or one out of range falls into the else branch and
                                // can still mark that the service has to be on.
                                Location goalLoc = new Location("A");
                                goalLoc.setLatitude(goals.get(i).lat);
                                goalLoc.setLongitude(goals.get(i).lng);
                                float distance = goalLoc.distanceTo(location);
                                Timber.tag("AAA broadcast").d("distance : " + distance + " goal distance: " + goals.get(i).radius);
                                if (goals.get(i).enabled && distance <= goals.get(i).radius) {
                                    goals.get(i).active = true;
                                    String content = goals.get(i).note;

                                    // build the task stack: parents of SplashActivity, then the menu screen
                                    Intent menuIntent = new Intent(notificationHelper.mContext, MenuActivity.class);
                                    // Builds the back stack the way TaskStackBuilder does. It
                                    // walks parent activity metadata starting from SplashActivity
                                    // and inserts each parent at the fixed index 0, so ancestors
                                    // end up before descendants. SplashActivity itself is not
                                    // added, and the menu intent goes last. Example: if Splash's
                                    // parent is P and P's parent is Q, the list becomes [Q, P,
                                    // Menu].
                                    Context stackContext = notificationHelper.mContext;
                                    ArrayList<Intent> stackIntents = new ArrayList<>();
                                    ComponentName parent = new ComponentName(stackContext, SplashActivity.class);
                                    int insertAt = stackIntents.size();
                                    try {
                                        while (true) {
                                            // A null parent intent means no parent is declared,
                                            // which ends the walk. A missing component is rethrown
                                            // as IllegalArgumentException, which leaves onReceive.
                                            Intent parentIntent = NavUtils.getParentActivityIntent(stackContext, parent);
                                            if (parentIntent == null) {
                                                break;
                                            }
                                            stackIntents.add(insertAt, parentIntent);
                                            parent = parentIntent.getComponent();
                                        }
                                    } catch (PackageManager.NameNotFoundException ex) {
                                        Log.e("TaskStackBuilder",
                                                "Bad ComponentName while traversing activity parent metadata");
                                        throw new IllegalArgumentException(ex);
                                    }
                                    stackIntents.add(menuIntent);
                                    if (stackIntents.isEmpty()) {
                                        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                                    }
                                    Intent[] intents = stackIntents.toArray(new Intent[stackIntents.size()]);
                                    Intent firstIntent = intents[0];
                                    // The first intent is replaced by a flagged copy, so the
                                    // firstIntent object itself is left unchanged.
                                    intents[0] = new Intent(firstIntent).addFlags(268484608);
                                    PendingIntent contentIntent = PendingIntent.getActivities(stackContext, 0, intents, 134217728,
                                            null);

                                    int sdk = Build.VERSION.SDK_INT;
                                    NotificationManager manager;
                                    Notification notification;
                                    // On API 26 and above, both the child and the summary use the
                                    // location channel id from resources. The child is posted
                                    // under a time-based id. The summary always uses id 1, so each
                                    // new summary replaces the previous one, and its inbox holds
                                    // only the latest line.
                                    if (sdk >= 26) {
                                        Context channelContext = notificationHelper.mContext;
                                        String channelId = channelContext.getString(R.string.location_notification_channel_id);
                                        Notification.Builder builder = new Notification.Builder(channelContext, channelId)
                                                .setContentTitle("Hoooooop").setContentText(content)
                                                .setSmallIcon(R.mipmap.ic_launcher).setGroup(notificationHelper.groupKey)
                                                .setShowWhen(true)
                                                .setAutoCancel(true).setContentIntent(contentIntent);
                                        Context summaryContext = notificationHelper.mContext;
                                        String summaryChannelId = summaryContext.getString(R.string.location_notification_channel_id);
                                        // This summary's inbox line is prefixed with the current
                                        // time narrowed to int. Unlike the pre-26 summary, it sets
                                        // no content intent.
                                        Notification.Builder summaryBuilder = new Notification.Builder(summaryContext, summaryChannelId)
                                                .setSmallIcon(R.mipmap.ic_launcher)
                                                .setStyle(new Notification.InboxStyle()
                                                        .addLine((int) System.currentTimeMillis() + " - " + content)
                                                        .setBigContentTitle("OOOOOOO").setSummaryText("Yer Bildirimleri"))
                                                .setGroupAlertBehavior(Notification.GROUP_ALERT_CHILDREN).setGroup(notificationHelper.groupKey)
                                                .setShowWhen(true)
                                                .setGroupSummary(true);
                                        // The id is the current millisecond time narrowed to int.
                                        // It wraps around, but calls made in different
                                        // milliseconds get different ids.
                                        notificationHelper.getNotificationManager().notify((int) System.currentTimeMillis(), builder.build());
                                        manager = notificationHelper.getNotificationManager();
                                        notification = summaryBuilder.build();
                                        manager.notify(1, notification);
                                    } else {
                                        // Below API 26 the builders pass no channel id and add a
                                        // large icon and a red color. This child notification does
                                        // not set auto-cancel.
                                        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper.mContext, null);
                                        builder.setSmallIcon(2131230892);
                                        builder.setLargeIcon(BitmapFactory.decodeResource(notificationHelper.mContext.getResources(),
                                                R.mipmap.ic_launcher));
                                        builder.setColor(Color.RED);
                                        builder.setGroup(notificationHelper.groupKey);
                                        builder.setShowWhen(true);
                                        builder.setContentTitle("Hoooooop");
                                        builder.setContentText(content);
                                        builder.setContentIntent(contentIntent);
                                        notificationHelper.getNotificationManager().notify((int) System.currentTimeMillis(), builder.build());
                                        // A group summary is posted only on API 24 and 25. Below
                                        // 24, only the individual notifications appear.
                                        if (sdk >= 24) {
                                            NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(notificationHelper.mContext, null);
                                            summaryBuilder.setSmallIcon(2131230892);
                                            summaryBuilder.setLargeIcon(BitmapFactory.decodeResource(
                                                    notificationHelper.mContext.getResources(), R.mipmap.ic_launcher));
                                            summaryBuilder.setColor(Color.RED);
                                            summaryBuilder.setGroup(notificationHelper.groupKey);
                                            summaryBuilder.setShowWhen(true);
                                            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                                            String line = "Hoooooop" + " - " + content;
                                            inboxStyle.addLine(line);
                                            inboxStyle.setBigContentTitle("OOOOOOOO");
                                            inboxStyle.setSummaryText("Yer Bildirimleri");
                                            summaryBuilder.setStyle(inboxStyle);
                                            summaryBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);
                                            summaryBuilder.setGroupSummary(true);
                                            summaryBuilder.setContentIntent(contentIntent);
                                            manager = notificationHelper.getNotificationManager();
                                            notification = summaryBuilder.build();
                                            manager.notify(1, notification);
                                        }
                                    }

                                    // The fired goal is removed and the list is saved at once, so
                                    // later broadcasts will not notify for it again. Decrementing
                                    // i makes the loop check the goal that shifted into position
                                    // i. Example: with goals [A, B, C], A fires at i=0 and is
                                    // removed; i goes to -1 and then 0, so B is checked next.
                                    // Later locations in the same batch use the shortened list.
                                    goals.remove(i);
                                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PREF_KEY_GOALS", new Gson().toJson(goals)).apply();
                                    Timber.tag("AAA broadcast").d("new alarms " + goals);
                                    i -= 1;
                                } else {
                                    // close enough to keep the service running: twice the goal radius, at least 1000 m
                                    int min = 1000;
                                    // Example: radius 300 gives 600, so min stays 1000; radius 800
                                    // gives 1600.
                                    if (goals.get(i).radius * 2 > 1000) {
                                        min = goals.get(i).radius * 2;
                                    }
                                    if (distance <= min) {
                                        serviceHasToBeOn = true;
                                        Timber.tag("AAA broadcast").d("near the " + i);
                                        // Entries are current list positions, added once per
                                        // location for each nearby goal. They can repeat across
                                        // locations and can shift after removals.
                                        indices.add(i);
                                    }
                                }
                            }
                        }

                        // serviceHasToBeOn is true if any processed location came within the
                        // keep-alive distance of some goal. It is compared with the stored status
                        // flag to choose the start branch or the stop branch, and each branch
                        // reads preferences again through isServiceOn.
                        if (serviceHasToBeOn && !isServiceOn(context)) {
                            try {
                                Timber.tag("AAA broadcast").d("service is starting " + context);
                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                            Timber.tag("AAA broadcast").d("start Foreground service at " + indices);
                        } else if (!serviceHasToBeOn && isServiceOn(context)) {
                            Timber.tag("AAA broadcast").d("service is stopping " + context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads PREF_KEY_SERVICE_STATUS as a Gson JSON boolean. A missing value or the literal "null"
     * counts as off. onReceive may call this once per unmoved location, and each call reads
     * preferences and logs.
     */
    public final boolean isServiceOn(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String status = sharedPreferences.getString("PREF_KEY_SERVICE_STATUS", null);
        boolean isOn = false;
        if (status != null && !status.equals("null")) {
            isOn = new Gson().fromJson(status, boolean.class);
        }
        Timber.tag("AAA broadcast").d("service is on : " + isOn);
        return isOn;
    }

    /**
     * Stores the position as Gson JSON with apply(), which updates the in-memory preferences at
     * once and writes to disk in the background. onReceive reads this value only at the start of a
     * broadcast and tracks later changes in its local variable.
     */
    public final void saveLastLocation(Context context, LatLng latLng) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PREF_KEY_LAST_LATLNG", new Gson().toJson(latLng)).apply();
        Timber.tag("AAA broadcast").d("new last location " + latLng);
    }
}
