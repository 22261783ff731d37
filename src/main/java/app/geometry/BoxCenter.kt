package app.geometry

import com.yandex.metrokit.geometry.Box
import com.yandex.metrokit.geometry.Point

/** The middle of the box: min (0, 0) and max (10, 4) give (5, 2). */
fun Box.center(): Point = Point((min.x + max.x) / 2, (min.y + max.y) / 2)
