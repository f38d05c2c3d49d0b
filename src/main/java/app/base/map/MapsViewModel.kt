package app.base.map

/**
 * The map screen's view model is registered and built as CircleViewModel.
 */
typealias MapsViewModel = app.map.marker.CircleViewModel
