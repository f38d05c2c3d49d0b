/*
 * ViewModel for the marker map screen. showMarker clears the map, drops a marker and records its
 * position. drawCircle then draws a circle at that position with the radius from colorLiveData and
 * the chosen colorStyle, and animates the camera to fit it. setColorStyle stores the style and
 * asks the view to show the location again. Several calls assert getViewRef() non-null, so they
 * need a live, attached view.
 */
package app.map.marker

import android.animation.ValueAnimator
import android.app.Activity
import app.base.mvvm.BaseMapViewModel
import app.repository.GoalStore
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.alvelio.enes.notifier.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Circle
import javax.inject.Inject
import app.base.map.RadiusLiveData
import kotlin.math.ln

class CircleViewModel @Inject constructor(dataManager: GoalStore) :
    BaseMapViewModel<MapsView>(dataManager) {


    /**
     * map.clear() also removes any circle drawn before, though circleOverlay keeps that reference
     * until drawCircle replaces it.
     */
    fun showMarker(map: GoogleMap, location: LatLng, title: String) {
        map.clear()
        map.addMarker(
            MarkerOptions().apply {
                position(location)
                title(title)
        })
        markerAdded = true
        position = location
    }

    @JvmField var position: LatLng? = null
    @JvmField var markerAdded: Boolean = false
    @JvmField var alarmIndex: Int? = null
    /**
     * When true, the next camera animation from drawCircle that finishes clears the flag and calls
     * showError once.
     */
    var pendingCallback = false
    @JvmField var circleOverlay: Circle? = null
    @JvmField var colorStyle: Int = 0


    @JvmField var hasPendingUpdate = false
    /**
     * Holds the circle radius in metres; it must have a value before drawCircle runs or the !!
     * throws.
     */
    @JvmField var colorLiveData = RadiusLiveData()

    fun setColorStyle(colorStyle: Int) {
        dataManager.setColorStyle(colorStyle)
        this.colorStyle = colorStyle
        // Runs only when a marker position exists, and asserts the view is attached.
        position?.apply { getViewRef()!!.showLocation(this)}
    }

    fun drawCircle(map: GoogleMap) {
        val latLng = position
        // Nothing is drawn until showMarker has recorded a position.
        if(!(markerAdded) || latLng == null) return
        // Removes the previous circle so the map shows only one at a time.
        circleOverlay?.apply {
            remove()
            circleOverlay = null
        }
        val circleOptions = CircleOptions().apply {
            center(latLng)
            radius(colorLiveData.value!!.toDouble())
            strokeColor(getActivity().getColor(R.color.map_circle_border))
            fillColor(getActivity().getColor(
                when (colorStyle) {
                    1 -> R.color.map_circle_chocolate
                    2 -> R.color.map_circle_gold
                    3 -> R.color.map_circle_greenyellow
                    4 -> R.color.map_circle_khaki
                    5 -> R.color.map_circle_orange
                    6 -> R.color.map_circle_pink
                    7 -> R.color.map_circle_powderblue
                    8 -> R.color.map_circle_steelblue
                    else -> R.color.map_circle
                }
            ))
        }
        val circleOverlay = map.addCircle(circleOptions)
        this.circleOverlay = circleOverlay

        // Calculate the zoom level that shows a 500 meter distance
        val radius = circleOverlay.radius
        val extendedRadius = radius + circleOverlay.radius / 2
        val scale = extendedRadius / 500
        val zoomLevel = 16 - (ln(scale) / ln(2.0))

        // Zooms out only one level: radius 1000 gives extended 1500, scale 3, log2 3 ≈ 1.585, zoom
        // ≈ 14.41, adjusted ≈ 13.41.
        val adjustedZoomLevel = zoomLevel.toFloat() - 1

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, adjustedZoomLevel)
        // onCancel does nothing, so an interrupted animation leaves pendingCallback set for the
        // next one that finishes.
        val callback = object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                if(pendingCallback) {
                    pendingCallback = false
                    getViewRef()!!.showError()
                }
            }
            override fun onCancel() {}
        }
        map.animateCamera(cameraUpdate, callback)
    }
    /**
     * Throws NullPointerException if the view was never set or has been collected.
     */
    fun getActivity(): Activity {
        return getViewRef()!!.getActivity()
    }

    fun activity(): Activity = getActivity()

    fun getView(): MapsView? = getViewRef()

    /**
     * Saved goals may change which goals are enabled, so the tracking service is refreshed.
     */
    fun onGoalsSaved(activity: Activity) = refreshForegroundService(activity)

    fun expandAnimation(view: LottieAnimationView) = startAnimation(view)


    fun startAnimation(view: LottieAnimationView) {
        // Moves Lottie progress from 0 to 0.5 over 500 ms, playing the first half of the
        // animation, with each frame applied by ProgressUpdateListener.
        ValueAnimator.ofFloat(0f, 0.5f).setDuration(500L).apply {
            addUpdateListener(ProgressUpdateListener(view))
            start()
        }
    }
}
