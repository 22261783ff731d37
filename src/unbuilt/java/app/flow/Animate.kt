package app.flow

import drag.AnimationUpdate
import kotlin.jvm.internal.Ref
import motion.animateFloat

/** Animates the offset of [state] from its current value to the position of [target] in [anchors]. */
internal suspend fun AnchorDragScope.animate(
    anchors: AnchorSet,
    target: Any?,
    state: AnchorDragState,
    velocity: Float
) {
    val targetState = anchors.positionOf(target)
    // With a NaN target position, no animation runs.
    if (!targetState.isNaN()) {
        val previous = Ref.FloatRef()
        // A NaN current offset starts the animation from 0; previous seeds the value that
        // AnimationUpdate tracks.
        val nextState = if (state.offsetState.value.isNaN()) 0.0f else state.offsetState.value
        previous.element = nextState
        animateFloat(nextState, targetState, velocity, state.animationSpec, AnimationUpdate(this, 5, previous))
    }
}
