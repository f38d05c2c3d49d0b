/*
 * Runs a full-screen alarm screen that can appear over the lock screen, shows the date and time,
 * and rings and vibrates until the user acts. onStart binds to ForegroundServiceO and keeps its
 * service in a nullable field, and a one-second timer started in onResume polls that service,
 * copying the ringing alarm ids and names into the ChoicePresenter and rebuilding the alarm labels
 * when its triggered flag is set. onDismissed and onOptionSelected hand the user's choice back to
 * the service as AlarmEvent entries and reset its alarms, while turnOffAlarm disables the matching
 * stored goals and closes the task. Binding, timer and playback start and stop in paired
 * callbacks: onStart/onStop, onResume/onPause, with onDestroy releasing the player.
 */
package com.alvelio.enes.notifier.ui.alarm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.alvelio.enes.notifier.R
import com.alvelio.enes.notifier.utils.ForegroundServiceO

import app.base.choice.ChoiceHost
import app.base.choice.ChoicePresenter
import app.base.choice.DialogChoiceListener
import app.base.choice.DismissListener
import app.base.mvvm.BaseActivity
import app.base.mvvm.BaseMapViewModel
import app.model.AlarmEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ViewDataBinding

import kotlinx.android.synthetic.main.activity_alarm.*

import timber.log.Timber

/**
 * Acts as its own ServiceConnection, so the same instance goes to bindService and unbindService,
 * and it is the view handed to the presenter through setViewRef.
 */
class AlarmActivity : BaseActivity<ViewDataBinding, BaseMapViewModel<*>>(), ChoiceHost, AlarmScreen, ServiceConnection {


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned inside createViewModel; onCreate uses it right after super.onCreate, so it relies
     * on createViewModel having run by then.
     */
    lateinit var alarmViewModel: ChoicePresenter

    /**
     * Null until onServiceConnected; every use goes through ?.let, so service-side work requested
     * before binding completes is skipped.
     */
    var service: ForegroundServiceO? = null

    lateinit var audioManager: AudioManager
    lateinit var vibrator: Vibrator
    /**
     * Created once with the activity and reused: onResume resets and restarts it, onStop stops it
     * and onDestroy releases it.
     */
    val mediaPlayer = MediaPlayer()
    /**
     * Kept so onPause can dispose the running timer; each onResume creates a new one.
     */
    private var timer: Disposable? = null

    override fun createViewModel(): BaseMapViewModel<*> {
        // The same presenter is stored and returned, so the base class and this activity share one
        // instance.
        alarmViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(ChoicePresenter::class.java)

        return alarmViewModel
    }

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.activity_alarm

    override fun getHostActivity(): Activity = this

    override fun getAlarmActivity(): Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        alarmViewModel.setViewRef(this)
        Timber.tag("AAA").d("ALAAAARMMmmmmmmmmmmmmmmm onCreate")

        // From Android 8.1 the activity methods replace the window flags below;
        // requestDismissKeyguard with a null callback asks for the keyguard to be dismissed
        // without reporting the outcome.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }


        alarmListSlide.setListener(this)
        alarmListSlide.setRightIcon(getDrawable(R.drawable.ic_alarm_ok))
        alarmListSlide.setLeftIcon(getDrawable(R.drawable.ic_alarm_snooze))

        tvDate.text = SimpleDateFormat("MMMM d yyyy", Locale.getDefault()).format(Date())

        // Picks the clock pattern from the device's 24-hour setting, e.g. 07:05 versus 7:05 AM;
        // date and time are set only once here and are not refreshed while the screen stays open.
        val time = if (DateFormat.is24HourFormat(this)) "HH:mm" else "h:mm a"
        val sdf = SimpleDateFormat(time, Locale.getDefault())

        tvTime.text = sdf.format(Date())


        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.getStreamVolume(AudioManager.STREAM_ALARM)


        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * If the activity only paused, the player is still playing and the isPlaying check skips a
     * restart; after onStop it was stopped, so the ringtone is prepared again.
     */
    @SuppressLint("CheckResult")
    public override fun onResume() {
        super.onResume()
        // Every second, for at most 90 ticks: refresh the alarm list and vibrate; onPause ends it
        timer = Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile { !isDestroyed && it < 90}
                .subscribe {
                    // Polling each tick picks up an alarm that fires while the screen is already
                    // open within a second.
                    syncServiceState()
                    // API 26 and later take a VibrationEffect, older versions the duration
                    // overload; both vibrate 500 ms, half of each one-second tick.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                    }else vibrator.vibrate(500)}


        if (!mediaPlayer.isPlaying) {

            try {
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
                // With the alarm volume at zero no ringtone is prepared, so the screen only
                // vibrates.
                if (volume != 0) {
                    val alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    // The player may have been stopped in onStop, so bring it back to the idle state
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(this, alarmUri)
                    // Plays on the alarm stream, whose volume is checked above.
                    mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                    mediaPlayer.isLooping = true
                    // prepare is synchronous, so start can follow at once; any failure here, such
                    // as an unusable ringtone URI, is printed and vibration continues without
                    // sound.
                    mediaPlayer.prepare()
                    mediaPlayer.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Stops ticking and vibration while the screen is not in front; the ringtone keeps playing
        // until onStop.
        timer?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the native player; onStop has already stopped it.
        mediaPlayer.release()
    }

    /**
     * Each ringing id gets an AlarmEvent with 0 and true, unlike onOptionSelected, which passes
     * the chosen option and false; the activity itself stays open.
     */
    override fun onDismissed() {
        service?.let { service ->
            service.alarmIds.forEach { id ->
                service.snoozedAlarms.add(AlarmEvent(id, 0, true))
            }
            service.delayedAlarmPosted = false
            service.resetAlarms()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.tag("AAA").d("ALAAAARMMmmmmmmmmmmmmmmm attach")

    }

    /**
     * Back does not just close the screen: it turns the alarm off and disables the ringing goals.
     */
    override fun onBackPressed() {
        turnOffAlarm()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {

        // The cast requires the bound service to return ForegroundServiceO.LocalBinder, or it
        // throws; syncing at once shows a pending trigger without waiting for the next tick.
        service = (binder as ForegroundServiceO.LocalBinder).service
        syncServiceState()
        Timber.tag("AAA").d("Connected")

    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Timber.tag("AAA").d("Disonnected")
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE creates the service if it is not running; the binding is held until
        // onStop.
        Intent(this, ForegroundServiceO::class.java).also { intent ->
            bindService(intent, this, Context.BIND_AUTO_CREATE)
            Timber.tag("AAA").d("Binding")
        }
    }

    override fun onStop() {
        super.onStop()
        unbindService(this)
        // Leaving the screen silences the ringtone; onResume prepares it again on return.
        mediaPlayer.stop()
    }

    override fun onOptionSelected(optionId: Byte) {
        service?.let { service ->
            service.alarmIds.forEach { id ->
                service.snoozedAlarms.add(AlarmEvent(id, optionId, false))
            }
            service.delayedAlarmPosted = false
            service.resetAlarms()
        }
    }

    override fun turnOffAlarm() {
        // getGoals must not return null here, or !! throws before anything is saved or the task is
        // closed.
        val goals = alarmViewModel.dataManager.getGoals()!!
        // Goals change only once the presenter has received ringing ids; otherwise the service is
        // still reset and the task closed.
        if (alarmViewModel.catchedIds.value != null) {
            // Disable every stored goal whose alarm is currently ringing
            for (i in 0 until goals.size) {
                alarmViewModel.catchedIds.value!!.forEach { id ->
                    if (goals[i].id == id) goals[i].enabled = false
                }
            }
            alarmViewModel.dataManager.saveGoals(goals)
            alarmViewModel.refreshForegroundService(alarmViewModel.getViewRef()!!.hostActivity)
        }
        // As after a snooze, the service may open the alarm screen again, with only the goals it
        // rings then.
        service?.let { service ->
            service.delayedAlarmPosted = false
            service.resetAlarms()
        }
        // Also removes the screen's task from the recent-apps list, not only from the back stack.
        finishAndRemoveTask()
    }

    override fun showSnoozeOptions() {
        // Snooze lengths in minutes, each fitting in a Byte; the dialog shows seven items while
        // this array holds six values, indexes 0 to 5.
        val snoozeTimerValues = byteArrayOf(2, 5, 10, 20, 30, 60)
        val optionValues = Array(snoozeTimerValues.size + 1) { "" }
        snoozeTimerValues.forEachIndexed { index, time ->
            optionValues[index] = getSnoozeOptName(time)
        }
        optionValues[optionValues.size - 1] =
            alarmViewModel.activity.getString(R.string.snooze_to_next_time)

        AlertDialog.Builder(alarmViewModel.activity)
            .setTitle(alarmViewModel.activity.getString(R.string.snooze_the_alarm))
            .setItems(optionValues,
                DialogChoiceListener(
                    alarmViewModel,
                    snoozeTimerValues
                )
            )
            .setNegativeButton(
                alarmViewModel.activity.getString(R.string.cancel),
                DismissListener.INSTANCE
            )
            .show()
    }

    /**
     * Splits a minute count into days, hours and leftover minutes and picks singular or plural
     * words; e.g. 60 gives hours 1 and minutes 0, so the hours branch yields 1 plus the singular
     * hour word, while 20 falls to the last branch as 20 plus the plural minute word.
     */
    private fun getSnoozeOptName(time: Byte): String = with(alarmViewModel.activity) {
        val timeUnit = TimeUnit.MINUTES
        val totalMinutes = time.toLong()
        val days: Long = timeUnit.toDays(totalMinutes)
        val hours: Long = timeUnit.toHours(totalMinutes) % 24
        // Minutes left after whole hours; 60 % 60 is 0, which drops the joining word and minute
        // part in the first two branches.
        val minutes = time % TimeUnit.HOURS.toMinutes(1)
        return@with when {
            days > 0 -> String.format(
                Locale.getDefault(),
                "%d ${
                    resources.getString(
                        if (days > 1) R.string.word_days
                        else R.string.word_day
                    )
                }, %d ${
                    resources.getString(
                        if (hours > 1) R.string.word_hours
                        else R.string.word_hour
                    )
                }${
                    if (minutes > 0) ", ${resources.getString(R.string.word_join)} %d ${
                        resources.getString(
                            if (minutes > 1) R.string.word_minutes
                            else R.string.word_minute
                        )
                    }" else ""
                }", days, hours, minutes
            )
            hours > 0 -> String.format(
                Locale.getDefault(),
                "%d ${
                    resources.getString(
                        if (hours > 1) R.string.word_hours
                        else R.string.word_hour
                    )
                }${
                    if (minutes > 0) " ${resources.getString(R.string.word_join)} %d ${
                        resources.getString(
                            if (minutes > 1) R.string.word_minutes
                            else R.string.word_minute
                        )
                    }" else ""
                }", hours, minutes
            )
            else -> String.format(
                Locale.getDefault(),
                "%d ${
                    resources.getString(
                        if (minutes > 1) R.string.word_minutes
                        else R.string.word_minute
                    )
                }", minutes
            )

        }
    }

    /**
     * Reads and clears alarmTriggered on the main thread, so each trigger rebuilds the labels once
     * even though this runs on connect and on every tick.
     */
    fun syncServiceState() {
        service?.let { service ->
            val alarmState = service.alarmTriggered
            service.alarmTriggered = false
            if (alarmState) {
                // Ids and names are copied together, so index i of one matches index i of the
                // other when the labels are built.
                alarmViewModel.catchedIds.value = service.alarmIds
                alarmViewModel.selectedOptions.value = service.alarmNames
                populateNotifierLayout()

            }

        }

    }

    /**
     * Requires catchedIds and selectedOptions to be set, with at least as many names as ids, or a
     * !! or index access throws.
     */
    fun populateNotifierLayout() {
        val alarmNotifierLayout = findViewById<LinearLayout>(R.id.alarmNotifierLayout)

        // Clearing first keeps labels from an earlier trigger from stacking up.
        if (alarmNotifierLayout.childCount > 0) {
            findViewById<LinearLayout>(R.id.alarmNotifierLayout).removeAllViews()
        }

        for (i in 0 until alarmViewModel.catchedIds.value!!.size) {
            // Alarms with an empty name get no label.
            if (alarmViewModel.selectedOptions.value!![i] != "") {
                val goalInfo = TextView(this)
                if (alarmViewModel.selectedOptions.value!![i] != "")
                    goalInfo.text = this.getString(R.string.alarm_notifier_justName,
                        alarmViewModel.selectedOptions.value!![i])
                val goalInfoParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                goalInfoParams.setMargins(
                    q.a.a.b.h(this, 32),
                    q.a.a.b.h(this, 5),
                    q.a.a.b.h(this, 32),
                    q.a.a.b.h(this, 5)
                )
                goalInfo.layoutParams = goalInfoParams
                // 12 sp converted to pixels and truncated, e.g. a scaledDensity of 2.625 gives
                // 31.5, set as 31 px.
                goalInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (12 * resources.displayMetrics.scaledDensity).toInt().toFloat()
                )


                goalInfo.setBackgroundResource(R.drawable.alarm_notifier_background)
                goalInfo.setTextColor(getColor(R.color.white))

                findViewById<LinearLayout>(R.id.alarmNotifierLayout).addView(goalInfo)
            }
        }
    }


    companion object {
        const val defaultIndex = 0
    }
}
