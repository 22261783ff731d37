package x

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Written (R8's merged statics, as M.u_2 reads them): Compose's fast-out-slow-in easing. */
object x_2 {
    @JvmField
    val a: Easing = FastOutSlowInEasing
}
