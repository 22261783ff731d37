package x

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Compose's fast-out-slow-in easing (R8's merged statics, as M.u_2 reads them). */
object x_2 {
    @JvmField
    val a: Easing = FastOutSlowInEasing
}
