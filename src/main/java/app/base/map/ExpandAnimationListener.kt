package app.base.map

/**
 * Drives the panel's expand animation from a ValueAnimator, as ProgressUpdateListener does.
 */
typealias ExpandAnimationListener = app.map.marker.ProgressUpdateListener
