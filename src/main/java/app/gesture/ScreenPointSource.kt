package app.gesture

import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.geometry.Point

/** A gesture on the scheme at one point: where on the screen, and where in the scheme's world. */
abstract class ScreenPointSource {
    abstract val screenPoint: ScreenPoint
    abstract val worldPoint: Point
}
