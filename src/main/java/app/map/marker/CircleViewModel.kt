package app.map.marker

import android.animation.ValueAnimator
import android.app.Activity
import android.os.RemoteException
import app.base.mvvm.BaseMapViewModel
import app.repository.GoalStore
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.alvelio.enes.notifier.R
import f.d.a.b.c.l_2
import f.d.a.b.h.b
import f.d.a.b.h.h.c
import f.d.a.b.h.h.e
import f.d.a.b.h.h.g
import javax.inject.Inject
import app.base.map.RadiusLiveData
import kotlin.math.ln

class CircleViewModel @Inject constructor(dataManager: GoalStore) :
    BaseMapViewModel<MapView2>(dataManager) {


    fun showMarker(map: b, location: LatLng, title: String) {
        map.c()
        map.b(
            e().apply {
                e(location)
                f_4 = title
        })
        // drawCircle does nothing until both of these are set.
        markerAdded = true
        position = location
    }

    @JvmField var position: LatLng? = null
    @JvmField var markerAdded: Boolean = false
    @JvmField var alarmIndex: Int? = null
    var pendingCallback = false
    @JvmField var circleOverlay: f.d.a.b.h.h.b? = null
    @JvmField var colorStyle: Int = 0


    @JvmField var hasPendingUpdate = false
    @JvmField var colorLiveData = RadiusLiveData()

    fun setColorStyle(colorStyle: Int) {
        dataManager.setColorStyle(colorStyle)
        this.colorStyle = colorStyle
        // The location is shown again only if one is known. This throws if the view has been
        // collected.
        position?.apply { getViewRef()!!.showLocation(this)}
    }

    fun drawCircle(map: b) {
        val latLng = position
        if(!(markerAdded) || latLng == null) return
        // The previous circle is removed first, so at most one overlay is on the map.
        circleOverlay?.apply {
            try {
                a.remove()
            } catch (e: RemoteException) {
                throw g(e)
            }
            circleOverlay = null
        }
        val circleOptions = c().apply {
            e = latLng
            // The radius is taken from colorLiveData's current value, which must be set before
            // drawing or the !! throws.
            f_4 = colorLiveData.d()!!.toDouble()
            h = getActivity().getColor(R.color.map_circle_border)
            i = getActivity().getColor(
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
            )
        }
        val circleOverlay = map.a(circleOptions)
        this.circleOverlay = circleOverlay

        // Calculate the zoom level that shows a 500 meter distance
        val radius = try {
            circleOverlay.a.radius
        } catch (e: RemoteException) {
            throw g(e)
        }
        val extendedRadius = radius + (try {
            circleOverlay.a.radius
        } catch (e: RemoteException) {
            throw g(e)
        }) / 2
        val scale = extendedRadius / 500
        val zoomLevel = 16 - (ln(scale) / ln(2.0))

        // This is one level wider than the base value. For example, radius 1000 gives 14.42 - 1 =
        // 13.42.
        val adjustedZoomLevel = zoomLevel.toFloat() - 1

        val cameraUpdate = l_2.I(latLng, adjustedZoomLevel)
        val callback = object : b.a {
            override fun a() {
                // The error is shown at most once per pending request, because the flag is cleared
                // before showError runs.
                if(pendingCallback) {
                    pendingCallback = false
                    getViewRef()!!.showError()
                }
            }
            override fun b() {}
        }
        try {
            map.a.w0(cameraUpdate.a, b.e(callback))
        } catch (e: RemoteException) {
            throw g(e)
        }
    }
    fun getActivity(): Activity {
        // This throws if the view has been collected.
        return getViewRef()!!.getActivity()
    }

    fun activity(): Activity = getActivity()

    fun getView(): MapView2? = getViewRef()

    /**
     * Saved goals may change which goals are enabled, so the tracking service is refreshed.
     */
    fun onGoalsSaved(activity: Activity) = refreshForegroundService(activity)

    fun expandAnimation(view: LottieAnimationView) = startAnimation(view)


    fun startAnimation(view: LottieAnimationView) {
        // Only the first half of the animation is played, from 0 to 0.5, over 500 ms.
        ValueAnimator.ofFloat(0f, 0.5f).setDuration(500L).apply {
            addUpdateListener(ProgressUpdateListener(view))
            start()
        }
    }
}
