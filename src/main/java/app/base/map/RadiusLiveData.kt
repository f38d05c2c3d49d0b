package app.base.map

import k.p.p_2

/**
 * Holds the radius chosen on the map screen; observers redraw the circle when it changes.
 */
class RadiusLiveData : p_2<Int>() {

    fun toggleRadius(radius: Int) {
        value = radius
    }

    fun getRadius(): Int = value ?: 0
}
