package x

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/** The curve's first control point and the second's x; R8 kept no y of the second point, which is 1 (R8's name of Compose's cubic Bézier easing, as M.u_2 and M.z_2 make it). */
class t_2(x1: Float, y1: Float, x2: Float) : Easing by CubicBezierEasing(x1, y1, x2, 1.0f)
