package drag

import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Ref

/**
 * Each animated value is dragged to, with its velocity, and kept as the previous value (R8's merged
 * animation callback, as app.flow's anchored animation makes it, kind 5).
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class AnimationUpdate(
    private val scope: AnchoredDragScope,
    private val kind: Int,
    private val previous: Ref.FloatRef,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope.dragTo(value, velocity)
        previous.element = value
    }
}
