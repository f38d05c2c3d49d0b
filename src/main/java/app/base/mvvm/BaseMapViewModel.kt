/*
 * Base ViewModel for the map screens, generic over a view type N that it holds only through a
 * WeakReference. It wraps the goal store and offers helpers: dp-to-pixel conversion, camera moves,
 * hiding the keyboard, and starting or restarting the foreground tracking service while storing
 * whether it was started. The companion fields are shared by every instance. Disposables added to
 * disposables are released in onCleared.
 */
package app.base.mvvm

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.inputmethod.InputMethodManager
import app.billing.BillingRepository
import app.repository.GoalStore
import com.google.android.gms.maps.model.LatLng
import com.alvelio.enes.notifier.utils.ForegroundServiceO
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.mancj.slideup.SlideUp
import java.lang.ref.WeakReference
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.math.roundToInt
import io.reactivex.disposables.CompositeDisposable

open class BaseMapViewModel<N>(@JvmField val dataManager: GoalStore) : ViewModel() {

    /**
     * Stays null until setViewRef is called; after that, getViewRef returns null once the view has
     * been garbage-collected.
     */
    @JvmField
    var viewRef: WeakReference<N>? = null

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var repository: BillingRepository

    /**
     * Static state shared by every instance of every subclass in the process.
     */
    companion object {
        @JvmField var sharedSnackbar: SlideUp? = null
        @JvmField var sharedDialog: SlideUp? = null
        @JvmField var serviceStarted = false
    }

    fun dpToPx(activity: Activity, dp: Int): Int {
        val displayMetrics = activity.resources.displayMetrics
        // Rounds instead of truncating: 3 dp at density 2.625 is 7.875, which becomes 8 px.
        return (dp * displayMetrics.density).roundToInt()
    }

    fun getViewRef(): N? {
        return viewRef?.get()
    }

    fun setViewRef(view: N) {
        viewRef = WeakReference(view)
    }

    fun moveCamera(map:GoogleMap, latLng: LatLng, zoom: Float) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }


    /**
     * The stored flag follows the outcome: true once startService returns, false if it throws
     * SecurityException.
     */
    fun startForegroundService(activity: Activity) {
        try {
            activity.startService(Intent(activity, ForegroundServiceO::class.java))
            dataManager.setServiceStarted(true)
        } catch (e: SecurityException) {
            dataManager.setServiceStarted(false)
            e.printStackTrace()
        }
    }

    /**
     * Always stops the service and stores false first, then starts it again only if at least one
     * stored goal is enabled; with no enabled goals it stays stopped. getGoals() must not return
     * null because of the !!.
     */
    fun refreshForegroundService(activity: Activity) {
        var hasOne = false
        dataManager.getGoals()!!.forEach { goal ->
            if (goal.enabled) hasOne = true
        }
        activity.stopService(Intent(activity, ForegroundServiceO::class.java))
        dataManager.setServiceStarted(false)
        if (hasOne) {
            var isServiceRunning = false
            // On API 26 and above the start is skipped when a running service's class name equals
            // the string compared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                    if (service.service.className == "javaClass") {
                        isServiceRunning = true
                        break
                    }
                }
                if(isServiceRunning) return
            }
            startForegroundService(activity)
        }
    }

    fun hideKeyboard(activity: Activity) {
        // Only hide the keyboard when a view has focus
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    init {
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }

    /**
     * Disposed in onCleared; after that, a CompositeDisposable disposes anything added to it
     * straight away.
     */
    var disposables = CompositeDisposable()
    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
