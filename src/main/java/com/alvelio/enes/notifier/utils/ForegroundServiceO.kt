/*
 * Keeps an Android foreground service running that follows the device position through fused
 * location updates and raises alarms when the device enters the radius of a stored goal. Goals are
 * read from shared preferences as JSON. Each location fix goes from the location callback into
 * checkAlarms, which decides which goals fire, and then into onLocationChanged, which may change
 * the update interval. A changed interval takes effect by rebuilding the API client, whose
 * onConnected checks the location settings and then requests updates again. Firing goals collect
 * ids and names in shared lists until a delayed runnable broadcasts them and clears them.
 */
package com.alvelio.enes.notifier.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.location.LocationListener
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager

import app.model.Alarm
import app.model.AlarmEvent

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.alvelio.enes.notifier.R
import com.alvelio.enes.notifier.ui.menu.MenuActivity
import com.alvelio.enes.notifier.ui.alarm.AlarmActivity

import timber.log.Timber

import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * The service is both the API client's connection listener and the receiver of each fix, so
 * connecting, settings checks and update requests all come back to its own methods.
 */
class ForegroundServiceO : Service(), LocationListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Returned by every bind, so each bound client receives this same service instance.
     */
    private val binder = LocalBinder()
    private var latitude = "0.0"
    private var longitude = "0.0"
    /**
     * Filled by checkAlarms as goals fire and emptied by resetAlarms after the broadcast, so they
     * hold only goals that entered their radius since the last launch.
     */
    var alarmNames = arrayListOf<String>()
    var alarmIds = arrayListOf<String>()
    /**
     * Snoozes are removed here by checkAlarms once they expire or once the device leaves the
     * goal's radius.
     */
    var snoozedAlarms = arrayListOf<AlarmEvent>()
    lateinit var googleApiClient: GoogleApiClient
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var settingsClient: SettingsClient? = null
    var locationCallback: LocationCallback? = null
    private val logTag = "Foreground Service AAA"
    lateinit var locationSettingsRequest: LocationSettingsRequest
    private val unitMillis: Int = 1000
    /**
     * Seconds between updates; requestLocationUpdates multiplies it by unitMillis, so 10 gives
     * 10000 ms.
     */
    private var intervalUnits: Int = 10
    var alarmTriggered = false

    private var currentLocation: Location? = null
    /**
     * Number of consecutive fixes that moved less than the distance threshold, capped at 11 by the
     * location callback.
     */
    private var counter: Byte = 0
    /**
     * Set while service type 2 has lengthened the interval; it stops onLocationChanged from
     * resetting the interval until the device moves again.
     */
    private var intervalIncreased = false
    var delayedAlarmPosted = false
    private lateinit var alarms: ArrayList<Alarm>
    private lateinit var context: Context
    var serviceType: String? = null
    var serviceDistance: String? = null

    inner class LocalBinder : Binder() {
        val service: ForegroundServiceO get() = this@ForegroundServiceO
    }

    override fun onCreate() {
        super.onCreate()
        Timber.tag(logTag).d("onCreate")

        // Both settings default to "2" when the key is missing.
        serviceType =
            PreferenceManager.getDefaultSharedPreferences(this).getString("PREF_KEY_SERVICE_TYPE", (2).toString())
        serviceDistance =
            PreferenceManager.getDefaultSharedPreferences(this).getString("PREF_KEY_SERVICE_DISTANCE", (2).toString())
        if (serviceType == null) serviceType = (2).toString()
        if (serviceDistance == null) serviceDistance = (2).toString()

        // Set before loadAlarms, which reads preferences through this field.
        context = this

        loadAlarms()

        // Starts the service in the foreground before any goal distance is known; 9999 makes the
        // text show the generic message.
        showNotification(9999f, getString(R.string.app_name))

        initLocation()
    }

    /**
     * Reads the stored goals; a start of a running service (the app's refresh while the alarm screen
     * keeps it bound) reads them again.
     */
    private fun loadAlarms() {
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString("PREF_KEY_GOALS", null)

        // A missing key or a stored "null" both give an empty list, which makes checkAlarms do
        // nothing.
        alarms = if (json == null || json == "null") {
            arrayListOf()
        } else {
            val type = object : TypeToken<ArrayList<Alarm?>?>() {}.type
            val gson = Gson()
            val jsonElement =
                JsonParser.parseString(json)
            gson.fromJson(jsonElement, type)
        }
    }

    private fun initLocation() {

        // Locked on the service because onConnectionFailed and onLocationChanged also call this
        // method to rebuild the client.
        synchronized(this) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            settingsClient = LocationServices.getSettingsClient(context)

            val builder = GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)

            // The client being replaced is disconnected first, so only one stays connected.
            if (this::googleApiClient.isInitialized) googleApiClient.disconnect()
            googleApiClient = builder.build()

            connectApiClient()

            // A new callback object is created on each rebuild, so the object passed to
            // removeLocationUpdates must be the one registered before the rebuild.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {

                    super.onLocationResult(locationResult)

                    val location = locationResult.lastLocation

                    // The first fix is always taken as the position and checked at once; later
                    // fixes are compared with the last position that counted as a move.
                    if (currentLocation != null) {

                        // Minimum movement in metres before the position counts as changed
                        val dist = when (serviceDistance) {
                            "3" -> 3
                            "2" -> 5
                            "1" -> 7
                            else -> 10
                        }

                        // Movement resets the idle counter and the interval flag, so the next
                        // onLocationChanged can bring the interval back to 10 seconds.
                        if (currentLocation!!.distanceTo(location) > dist) {
                            Timber.tag(logTag).d("different")
                            intervalIncreased = false
                            counter = 0
                            currentLocation = location
                            checkAlarms()
                        } else {
                            Timber.tag(logTag).d("Same")
                            Timber.tag("AAA").d("snoozedAlarms size: ${snoozedAlarms.size}")
                            // Stops at 11, one above the value that onLocationChanged compares
                            // with.
                            if (counter < 11) {
                                ++counter
                            }
                            // A same-place fix re-checks goals only while snoozes exist, so an
                            // expiring timed snooze can still fire its goal without any movement.
                            if (snoozedAlarms.size != 0) {
                                checkAlarms()
                            }
                        }

                    } else {
                        currentLocation = location
                        checkAlarms()
                    }

                    // Every fix, moved or not, goes on to the interval logic.
                    onLocationChanged(location)
                }
            }
        }
    }


    /**
     * Checks each enabled goal against currentLocation, tracks the nearest one for the
     * notification and fires goals the device is inside unless a snooze holds them back.
     */
    private fun checkAlarms() {

        if (alarms.isNotEmpty()) {

            Timber.tag("AAA").d("goals not null")
            // Set to false by any matching snooze and reset after each enabled goal, so one goal's
            // snooze never blocks another.
            var catchSendNotification = true
            // 9999 stands for no enabled goal; a goal nearer than that replaces both the distance
            // and the notification title.
            var distance = 9999f
            var title = getString(R.string.app_name)

            for (i in 0 until alarms.size) {

                if (alarms[i].enabled) {
                    val goalLocation = Location("A")
                    goalLocation.latitude = alarms[i].lat
                    goalLocation.longitude = alarms[i].lng
                    val dist = goalLocation.distanceTo(currentLocation)
                    if (dist < distance) {
                        distance = dist
                        title = alarms[i].note
                    }

                    Timber.tag(logTag).d("distance : $dist goal distance: ${alarms[i].radius}")

                    // Inside the radius a goal fires only once while its active flag is set;
                    // resetAlarms clears the flag after the broadcast.
                    if (dist <= alarms[i].radius) {
                        if (!alarms[i].active) {

                            var j = 0
                            while (j < snoozedAlarms.size) {

                                // An enabled snooze for this goal blocks it for as long as the
                                // device stays inside the radius.
                                if (snoozedAlarms[j].enabled) {
                                    if (alarms[i].goalId == snoozedAlarms[j].id) {
                                        Timber.tag("AAA").d("catch false")
                                        catchSendNotification = false
                                    }
                                }
                                // A positive type is a snooze length in minutes: with type 5, a
                                // snooze set 3 minutes ago blocks the goal, while one set 6
                                // minutes ago is removed and the goal can fire.
                                if (snoozedAlarms[j].type > 0) {
                                    if (alarms[i].goalId == snoozedAlarms[j].id) {
                                        val past = snoozedAlarms[j].timestamp
                                        val now = System.currentTimeMillis()
                                        val minutes =
                                            TimeUnit.MILLISECONDS.toMinutes(now - past)
                                        Timber.tag("AAA").d("min: $minutes")
                                        if (minutes < snoozedAlarms[j].type) {
                                            Timber.tag("AAA").d("catch false")
                                            catchSendNotification = false
                                        } else {
                                            Timber.tag("AAA").d("remove snoozed")
                                            snoozedAlarms.removeAt(j)
                                            // Removing shifts the next entry into index j, so j
                                            // steps back to keep the j++ below from skipping it.
                                            j--
                                        }
                                    }
                                }
                                j++
                            }

                            Timber.tag("AAA").d("catch: $catchSendNotification")

                            // A firing goal is marked active and its id and name are queued for
                            // the alarm screen.
                            if (catchSendNotification) {

                                alarms[i].active = true
                                alarmTriggered = true
                                alarmIds.add(alarms[i].goalId)
                                alarmNames.add(alarms[i].note)
                                Timber.tag("AAA").d("ALAAAARMMmmmmmmmmmmmmmmm")
                                // Only one delayed launch is pending at a time. Alarms entered
                                // within the next 3 seconds are collected into the same alarm
                                // screen, which reads them from the bound service.
                                if (!delayedAlarmPosted) {
                                    delayedAlarmPosted = true
                                    Timber.tag("AAA").d("ALAAAARMMmmmmmmmmmmmmmmm")
                                    val handler = Handler()
                                    // The runnable is posted on a Handler tied to the current
                                    // thread's looper, so it runs on that thread after 3000 ms.
                                    val launchAlarm: Runnable = app.billing.LaunchAlarmRunnable(this)
                                    handler.postDelayed(launchAlarm, 3000)
                                }
                            }
                        }
                    } else {

                        // Outside the radius, enabled snoozes for this goal are dropped, so
                        // leaving the area and coming back lets it fire again.
                        var j = 0
                        while (j < snoozedAlarms.size) {

                            when {
                                snoozedAlarms[j].enabled -> {
                                    if (snoozedAlarms[j].id == alarms[i].goalId) {
                                        snoozedAlarms.removeAt(j)
                                        j--
                                    }
                                }

                            }
                            j++
                        }
                    }
                    catchSendNotification = true
                }
            }

            // Runs only when there is at least one stored goal; with none the notification keeps
            // its previous text.
            showNotification(distance, title)
        }
    }

    /**
     * Broadcasts every queued goal at once when the first active goal is found, then clears the
     * queue through resetAlarms.
     */
    inner class LaunchAlarmRunnable(service: ForegroundServiceO) : Runnable {
        private var serviceO: ForegroundServiceO? = service

        override fun run() {

            // Cleared first so that a goal entered after this run can post a new launch.
            delayedAlarmPosted = false

            for (i in 0 until alarms.size) {
                if (alarms[i].active) {

                    if (serviceO != null) {
                        // The pending intent for the alarm screen travels inside the broadcast for
                        // its receiver to use.
                        val intent = Intent(context, AlarmActivity::class.java)
                        val pendingIntent: PendingIntent =
                            PendingIntent.getActivity(
                                context, 0,
                                intent, 0
                            )

                        val bundle = Bundle()
                        // Ids and names are joined with commas; two goals "a" and "b" become
                        // "a,b".
                        bundle.putString(
                            SingleTon.BUNDLE_GEOFENCE_IDS_KEY,
                            alarmIds.joinToString(",")
                        )
                        bundle.putString(
                            SingleTon.BUNDLE_GEOFENCE_NAMES_KEY,
                            alarmNames.joinToString(",")
                        )
                        val broadcast = Intent(SingleTon.INTENT)
                        broadcast.putExtras(bundle)
                        broadcast.putExtra("ALARM_PENDING_INTENT", pendingIntent)
                        context.sendBroadcast(broadcast)

                        resetAlarms()
                    }
                    // Stops at the first active goal, since the one broadcast already carries all
                    // queued ids and names.
                    break
                }
            }

            // Drops the service reference, so a second run of the same object finds it null and
            // sends nothing.
            serviceO = null
        }
    }


    /**
     * Stops updates and the client, then stores JSON false under the service status key for other
     * parts of the app to read.
     */
    override fun onDestroy() {

        Timber.tag(logTag).d("onDestroy")

        removeLocationUpdates()
        googleApiClient.disconnect()

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
            "PREF_KEY_SERVICE_STATUS",
            Gson().toJson(false)
        ).apply()
        stopForeground(true)
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PREF_KEY_SERVICE_STATUS", Gson().toJson(false))
            .apply()
        super.onDestroy()

    }

    /**
     * Needs the API client connected and the settings check passed; it is only called from
     * onConnected's success path and from onLocationChanged.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {

        fusedLocationClient?.let { client ->

            val locationRequest = LocationRequest.create()

            locationRequest.setInterval(intervalUnits * unitMillis.toLong())
            // Integer division halves the units first: 10 gives a fastest interval of 5000 ms, and
            // 15 would give 7000 ms.
            locationRequest.setFastestInterval(intervalUnits / (2) * unitMillis.toLong())
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            Timber.tag(logTag).d("-------------Create Location Request")
            Timber.tag(logTag).d("INTERVAL TIME: $intervalUnits")


            // Updates are delivered on the looper of the thread making this call.
            client.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        }
    }

    private fun removeLocationUpdates() {

        fusedLocationClient?.let { client ->
            client.removeLocationUpdates(locationCallback)
            Timber.tag(logTag).d("Location Update Callback Removed")
        }
    }

    /**
     * New list objects replace the old ones rather than being cleared.
     */
    fun resetAlarms() {
        alarmNames = ArrayList()
        alarmIds = ArrayList()
        for (i in 0 until alarms.size) {
            alarms[i].active = false
        }
    }

    /**
     * Re-reading replaces the whole in-memory list, so active flags set by checkAlarms give way to
     * the stored values.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        loadAlarms()

        // If the system kills the service, it is restarted and the last intent is delivered again.
        return START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent?): IBinder? {

        return binder
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String?) {


    }

    override fun onProviderDisabled(provider: String?) {

    }

    /**
     * Each call rebuilds the notification and calls startForeground with the same id 101, which
     * updates the single ongoing notification in place.
     */
    private fun showNotification(distance: Float, title: String) {

        val notificationIntent = Intent(this, MenuActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent, PendingIntent.FLAG_ONE_SHOT
        )

        // On Android O and later the channel is set again together with a default priority; older
        // versions use the builder as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationCompat.Builder(
                applicationContext, getString(R.string.foreground_notification_channel_id)
            ).apply {
                setChannelId(getString(R.string.foreground_notification_channel_id))
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
            }

        } else {
            NotificationCompat.Builder(
                applicationContext, getString(R.string.foreground_notification_channel_id)
            ).apply {

            }
        }.apply {
            setContentText(
                if (distance < 9999) {
                    getString(R.string.upcoming_notification, distance.toInt())
                } else {
                    getString(R.string.have_notifier)
                }
            )
            setContentTitle(title)
            setOngoing(true)
            setSmallIcon(R.drawable.ic_location_natification)
            setContentIntent(pendingIntent)
            val notification = build()

            startForeground(101, notification)

            // Every refresh stores JSON true as the service status, the value onDestroy sets back
            // to false.
            PreferenceManager.getDefaultSharedPreferences(this@ForegroundServiceO).edit().putString(
                "PREF_KEY_SERVICE_STATUS",
                Gson().toJson(true)
            ).apply()
        }
    }

    /**
     * Schedules a one-shot restart of this service one second after the app's task is removed,
     * using elapsed time since boot.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val restartService = Intent(
            context,
            ForegroundServiceO::class.java
        )
        restartService.setPackage(packageName)
        val restartServicePI = PendingIntent.getService(
            context,
            1,
            restartService,
            PendingIntent.FLAG_ONE_SHOT
        )
        val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Kotlin's indexed assignment here calls AlarmManager.set with type, trigger time and
        // pending intent.
        alarmService[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() +
                1000] = restartServicePI
        Timber.tag(logTag).d("onTaskRemoved")
        super.onTaskRemoved(rootIntent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Runs once the rebuilt client connects; only a successful settings check leads to
     * requestLocationUpdates, so each interval change passes through here.
     */
    override fun onConnected(connectionHint: Bundle?) {

        locationSettingsRequest =
            LocationSettingsRequest.Builder().setAlwaysShow(true).build()
        settingsClient?.let { client ->
            client.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
                    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
                        Timber.tag(logTag).d("GPS Success")
                        requestLocationUpdates()
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        // Assumes the failure is an ApiException; status codes other than the two
                        // handled leave the service running without updates.
                        when ((e as ApiException).statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                                try {
                                    // Show the resolution dialog for the location settings; a
                                    // service starts it without waiting for a result.
                                    val rae = e as ResolvableApiException

                                    val status = rae.status
                                    // Returning here skips the stopSelf below, as does starting
                                    // the resolution successfully.
                                    if (!status.hasResolution()) {
                                        return
                                    }
                                    Objects.requireNonNull(
                                        status.resolution,
                                        "null reference"
                                    )
                                    context.startIntentSender(
                                        status.resolution!!.intentSender, null, 0, 0, 0
                                    )
                                    return
                                } catch (sie: IntentSender.SendIntentException) {
                                    Timber.tag(logTag).e("Unable to execute request.")
                                } catch (e: ClassCastException) {
                                    Timber.tag(logTag).e("Class not cast.")
                                }
                                // Failure paths stop the service; its onDestroy removes updates
                                // and marks it as stopped.
                                stopSelf()
                            }
                            // Settings that cannot be fixed from here stop the service.
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                Timber.tag(logTag).e(
                                    "Location settings are inadequate, and cannot be " +
                                            "fixed here. Fix in Settings."
                                )
                                stopSelf()
                            }
                        }
                    }
                })
                .addOnCanceledListener(object : OnCanceledListener {
                    override fun onCanceled() {
                        Timber.tag(logTag).d("checkLocationSettings -> onCanceled")
                    }
                })
        }
    }

    /**
     * Connects only when Play Services reports success; otherwise the client stays unconnected,
     * onConnected never runs and no updates are requested.
     */
    private fun connectApiClient() {

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val playServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(context)


        if (playServicesStatus == ConnectionResult.SUCCESS) {
            googleApiClient.connect()
        }
    }

    /**
     * A suspended connection is reconnected on the same client.
     */
    override fun onConnectionSuspended(cause: Int) {
        connectApiClient()
    }

    /**
     * A failed connection rebuilds the client and tries again through initLocation.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        initLocation()
    }

    /**
     * Called by the location callback after each fix; it stores the coordinates, then decides
     * whether the update interval must change and, if so, re-registers updates with the new one.
     */
    override fun onLocationChanged(location: Location) {

        Timber.tag(logTag)
            .d("Location Changed BBB Latitude : " + location.latitude + "  Longitude : " + location.longitude)

        latitude = location.latitude.toString()
        longitude = location.longitude.toString()

        // A fix at exactly 0.0, 0.0 asks for updates again with the current request.
        if (latitude.equals("0.0", true) && longitude.equals("0.0", true)) {
            requestLocationUpdates()
        }

        Timber.tag(logTag).d("Counter : $counter")

        // Service type 2 lengthens the update interval while the position stays the same
        when (serviceType) {
            "3" -> {
                // Type 3 always uses 10 seconds and only rebuilds when the interval differs.
                if (intervalUnits == 10) {
                    return
                } else {
                    intervalUnits = 10
                }
            }
            "2" -> {
                // After 11 same-place fixes the interval grows by 10 seconds and the counter
                // restarts: 10 becomes 20, then 30, up to 1000.
                if (counter > 10) {
                    if (!intervalIncreased) {
                        intervalIncreased = true
                    }
                    if (intervalUnits >= 1000) {
                        return
                    } else {
                        intervalUnits += 10
                        counter = 0
                    }

                } else {

                    // While the interval is lengthened it is kept; after a move the flag is false,
                    // so a longer interval drops back to 10.
                    if (intervalIncreased || intervalUnits == 10) {
                        return
                    } else {
                        intervalUnits = 10
                    }
                }
            }

            else -> {
                // Any other service type keeps whatever interval is set and never rebuilds.
                return
            }
        }

        // Old updates stop before the rebuild, which requests new ones with intervalUnits once the
        // new client connects.
        removeLocationUpdates()

        initLocation()
    }

    companion object {
        /**
         * The service's own context, for launching the alarm screen from outside the class.
         */
        @JvmStatic
        fun getContext(service: ForegroundServiceO): Context = service.context
    }
}
