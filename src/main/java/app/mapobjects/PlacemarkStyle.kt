package app.mapobjects

import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject

/** How a placemark is drawn: its icon, and whether it scales with the zoom or the screen. */
data class PlacemarkStyle(val icon: PlacemarkIcon, val scaleMode: PlacemarkSurfaceObject.ScaleMode)
