/*
 * Animates an anchored-drag offset toward the target anchor's position using the state's snap
 * spec. It starts from the current offset, or from 0 when the offset is still NaN.
 */
package app.flow

import androidx.compose.animation.core.animate as animateFloat
import androidx.compose.foundation.gestures.AnchoredDragScope as AnchorDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import drag.AnimationUpdate
import kotlin.jvm.internal.Ref

/** Animates the offset of [state] from its current value to the position of [target] in [anchors]. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
internal suspend fun AnchorDragScope.animate(
    anchors: DraggableAnchors<Any?>,
    target: Any?,
    state: AnchoredDraggableState<Any?>,
    velocity: Float
) {
    val targetState = anchors.positionOf(target)
    // A target with no anchor position gives NaN, and then nothing animates.
    if (!targetState.isNaN()) {
        // Seeded with the start value, this ref is shared with AnimationUpdate across frames.
        val previous = Ref.FloatRef()
        val nextState = if (state.offset.isNaN()) 0.0f else state.offset
        previous.element = nextState
        animateFloat(nextState, targetState, velocity, state.snapAnimationSpec, AnimationUpdate(this, 5, previous))
    }
}
