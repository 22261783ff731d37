package app.placemark

import android.graphics.drawable.Drawable
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject

/** How a station's marker is drawn on the scheme: its picture, anchor point, z-index and scaling. */
data class PlacemarkStyle(
    val drawable: Drawable,
    val anchor: Point,
    val zIndex: Float,
    val scaleMode: PlacemarkSurfaceObject.ScaleMode,
)
