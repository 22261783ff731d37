package C

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** The owner of an animated float, [w], that they spring back to zero (R8's name, as app.core's animation steps read it). */
class z_2 {
    @JvmField
    val w: Animatable<Float, AnimationVector1D> = Animatable(0.0f)
}
