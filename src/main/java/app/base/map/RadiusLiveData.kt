package app.base.map

import androidx.lifecycle.MutableLiveData

/**
 * Holds the radius chosen on the map screen; observers redraw the circle when it changes.
 */
class RadiusLiveData : MutableLiveData<Int>() {

    fun toggleRadius(radius: Int) {
        value = radius
    }

    fun getRadius(): Int = value ?: 0
}
