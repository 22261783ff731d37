package C

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Written (R8's name, as app.core's animation steps read it): the owner of an animated float, [w], that they spring back to zero. */
class z_2 {
    @JvmField
    val w: Animatable<Float, AnimationVector1D> = Animatable(0.0f)
}
