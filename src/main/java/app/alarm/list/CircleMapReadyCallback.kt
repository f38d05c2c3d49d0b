package app.alarm.list

import android.app.Activity
import android.os.RemoteException
import android.view.View
import app.model.Goal
import com.alvelio.enes.notifier.R
import f.d.a.b.c.l_2
import f.d.a.b.h.b
import f.d.a.b.h.d
import f.d.a.b.h.h.c
import f.d.a.b.h.h.g
import f.d.a.b.h.m_2
import kotlin.math.ln

class CircleMapReadyCallback(
    private val viewModel: AlarmAdapter, private val index: Int, private val circle: Goal
) : d {
    override fun v(map: b) {
        // A recycled row's view hands back the same map: only this goal's circle stays.
        map.c()
        /**
         * Map Listeners
         */
        val l = b.b_2 { viewModel.listener.onItemClick(View(viewModel.contextField), index) }
        try {
            map.a.e0(m_2(l))
        } catch (e: RemoteException) {
            throw g(e)
        }

        val mapSettings = map.d()
        mapSettings.h(false)
        mapSettings.a(false)
        mapSettings.d(false)
        mapSettings.b(false)
        mapSettings.c(false)
        mapSettings.i(false)
        mapSettings.f(false)
        mapSettings.g(false)
        mapSettings.e(false)

        /**
         * Draw circle
         */
        val circleOptions = c().apply {
            e = circle.position
            f_4 = circle.radius.toDouble()
            h = viewModel.contextField.getColor(R.color.map_circle_border)
            // contextField must be an Activity here, or the cast throws ClassCastException.
            i = (viewModel.contextField as Activity).getColor(
                when (circle.flags.toInt()) {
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


        /**
         * Move the camera to the circle with a zoom level that fits its radius
         */
        val radius = try {
            circleOverlay.a.radius
        } catch (e: RemoteException) {
            throw g(e)
        }
        // The radius is read twice, so extendedRadius is 1.5 times the radius.
        val extendedRadius = radius + (try {
            circleOverlay.a.radius
        } catch (e: RemoteException) {
            throw g(e)
        }) / 2
        val scale = extendedRadius / 500
        // Zoom drops by one for each doubling of scale. For example, radius 1000 gives 1500, then
        // scale 3, then zoom about 16 - 1.58 = 14.42. A zero radius gives ln(0), so the zoom is
        // infinite.
        val zoomLevel = 16 - (ln(scale) / ln(2.0))

        // This view zooms out 2.5 levels more than the base value, so 14.42 becomes about 11.92.
        val adjustedZoomLevel = zoomLevel.toFloat() - 1 - 1.5f
        map.e(l_2.I(circle.position, adjustedZoomLevel))
    }
}
