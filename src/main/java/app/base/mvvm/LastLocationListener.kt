/*
 * Success listener for a last-location request that centres the map. A non-null result is shown at
 * zoom 15. A null result falls back to the GPS provider's last known fix at zoom 15, and if that
 * is null too, the map moves to fixed coordinates at zoom 5. All camera moves go through the view
 * model's moveCamera.
 */
package app.base.mvvm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnSuccessListener

class LastLocationListener<TResult>(private val viewModel: BaseMapViewModel<*>, private val map: GoogleMap, private val activity: Activity) :
    OnSuccessListener<Any?> {
    /**
     * Location permission must be granted before this runs, because getLastKnownLocation throws
     * SecurityException without it.
     */
    @SuppressLint("MissingPermission")
    override fun onSuccess(result: Any?) {
        // A null result takes the fallback path, and a result that is not a Location throws
        // ClassCastException.
        val location = result as Location?
        val latLng = if (location != null) {
            LatLng(location.latitude, location.longitude)
        } else {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val lastKnownLocation: Location? =
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if(lastKnownLocation == null) {
                // Returns early at the wider zoom 5, so the final move at 15f is skipped.
                val latLng = LatLng(-34.0, 151.0)
                viewModel.moveCamera(map, latLng, 5f)
                return
            } else {
                LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
            }
        }
        viewModel.moveCamera(map, latLng, 15f)
    }
}
