/*
 * Sets up the small map shown for a goal in an alarm list row once the map is ready. It clears the
 * map, turns a tap on the map into a click on row index through the adapter's listener, and
 * switches off the listed gestures and controls. It then draws the goal's circle, coloured by its
 * flags, and places the camera so the circle fits. The adapter supplies both the context and the
 * listener, while index and goal are fixed when the callback is created.
 */
package app.alarm.list

import android.app.Activity
import android.view.View
import app.model.Goal
import com.alvelio.enes.notifier.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import kotlin.math.ln

class CircleMapReadyCallback(
    private val adapter: AlarmAdapter, private val index: Int, private val goal: Goal
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // A recycled row's view hands back the same map: only this goal's circle stays.
        map.clear()
        /**
         * Map Listeners
         */
        val clickListener = GoogleMap.OnMapClickListener { adapter.listener.onItemClick(View(adapter.contextField), index) }
        map.setOnMapClickListener(clickListener)

        // With scroll and zoom gestures off, the user cannot pan or zoom the map, so the camera
        // placed at the end stays where it was put.
        val mapSettings = map.getUiSettings()
        mapSettings.setTiltGesturesEnabled(false)
        mapSettings.setZoomControlsEnabled(false)
        mapSettings.setIndoorLevelPickerEnabled(false)
        mapSettings.setCompassEnabled(false)
        mapSettings.setMyLocationButtonEnabled(false)
        mapSettings.setRotateGesturesEnabled(false)
        mapSettings.setScrollGesturesEnabled(false)
        mapSettings.setZoomGesturesEnabled(false)
        mapSettings.setMapToolbarEnabled(false)

        /**
         * Draw circle
         */
        val circleOptions = CircleOptions().apply {
            center(goal.position)
            radius(goal.radius.toDouble())
            strokeColor(adapter.contextField.getColor(R.color.map_circle_border))
            fillColor((adapter.contextField as Activity).getColor(
                when (goal.flags.toInt()) {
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


        /**
         * Move the camera to the circle with a zoom level that fits its radius
         */
        val radius = circleOverlay.radius
        // Half the radius is added as a margin: a radius of 200 m gives an extendedRadius of 300.
        val extendedRadius = radius + circleOverlay.radius / 2
        val scale = extendedRadius / 500
        // An extendedRadius of exactly 500 gives zoom 16, and each doubling lowers it by one;
        // radius 500 gives extended 750, scale 1.5, log2 1.5 ≈ 0.585, zoom ≈ 15.41.
        val zoomLevel = 16 - (ln(scale) / ln(2.0))

        // Zooms out 2.5 levels in total, against 1 in drawCircle, so the 15.41 above becomes about
        // 12.91.
        val adjustedZoomLevel = zoomLevel.toFloat() - 1 - 1.5f
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(goal.position, adjustedZoomLevel))
    }
}
