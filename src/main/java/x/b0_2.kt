package x

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/** A tween of [durationMillis] with [easing]; the mask marks the delay as the default, none (R8's name of Compose's tween spec, as M.u_2 makes it). */
class b0_2(durationMillis: Int, easing: Easing, mask: Int) :
    DurationBasedAnimationSpec<Any?> by TweenSpec(durationMillis, 0, easing)
