package app.mapobjects

import com.yandex.metrokit.geometry.Point
import com.yandex.runtime.image.ImageProvider

/** A placemark's picture, the point of the map it stands at, and its z-index. */
data class PlacemarkIcon(val image: ImageProvider, val point: Point, val zIndex: Float)
