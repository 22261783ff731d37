package app.lifecycle

/** The layout type and orientation of the last created activity, compared with the next one. */
class ScreenMetrics {
    var isTablet: Boolean = false
    var isLandscape: Boolean = false
}
