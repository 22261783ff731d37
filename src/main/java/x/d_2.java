package x;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

import kotlin.coroutines.Continuation;

/**
 * R8's merged statics of Compose's animation core, as app.core's animation steps call
 * them from their frames.
 */
public final class d_2 {
    private d_2() {
    }

    /** A spring of the given stiffness and visibility threshold; the mask marks the damping ratio as the default one. */
    public static SpringSpec i(float stiffness, float visibilityThreshold, int mask) {
        return AnimationSpecKt.spring(1.0f, stiffness, visibilityThreshold);
    }

    /** Animates [animatable] to [target] with [spec] from its current velocity, in the caller's frame. */
    @SuppressWarnings("unchecked")
    public static Object d(Animatable animatable, float target, AnimationSpec spec, Object continuation) {
        return animatable.animateTo(target, spec, animatable.getVelocity(), null, (Continuation) continuation);
    }
}
