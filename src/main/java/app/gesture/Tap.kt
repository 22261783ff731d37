/*
 * A single tap; toTap builds one at the centre of a surface object's bounding box, with that
 * object nailed.
 */
package app.gesture

import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.surface.SurfaceObject

data class Tap(override val screenPoint: ScreenPoint,
               override val worldPoint: Point,
               val nailedSurfaceObject: SurfaceObject?
) : ScreenPointSource()
