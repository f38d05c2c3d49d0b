package com.alvelio.enes.notifier.utils

/**
 * Names shared by the alarm broadcast that ForegroundServiceO sends and whoever reads it.
 */
object SingleTon {
    const val INTENT = "com.alvelio.enes.notifier.ALARM"
    const val BUNDLE_GEOFENCE_IDS_KEY = "BUNDLE_GEOFENCE_IDS_KEY"
    const val BUNDLE_GEOFENCE_NAMES_KEY = "BUNDLE_GEOFENCE_NAMES_KEY"
}
