/*
 * Records a double tap's screen and world position and the surface object under it, if there is
 * one.
 */
package app.gesture

import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.surface.SurfaceObject

internal data class DoubleTap(override val screenPoint: ScreenPoint,
                              override val worldPoint: Point,
                              val nailedSurfaceObject: SurfaceObject?
) : ScreenPointSource()
