/*
 * Like Pointing but with no surface object; toScrolling builds it without a hit test.
 */
package app.gesture

import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.geometry.Point

data class Scrolling(override val screenPoint: ScreenPoint,
                     override val worldPoint: Point,
                     override val state: PointingState
) : StatefulPointSource()
