package app.routing.overlay

/**
 * The emergency and update bar states held together, compared field by field.
 */
data class TopOverlayState(
    val emergencyState: EmergencyState,
    val updateBarState: UpdateBarState
)
