/*
 * A touch sample with its gesture phase, built by toPointing from a MotionEvent together with the
 * hit-tested surface object.
 */
package app.gesture

import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.surface.SurfaceObject

data class Pointing(override val screenPoint: ScreenPoint,
                    override val worldPoint: Point,
                    override val state: PointingState,
                    val nailedSurfaceObject: SurfaceObject?
) : StatefulPointSource()
