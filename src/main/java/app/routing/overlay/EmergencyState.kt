package app.routing.overlay

/** The emergency alert bar over the scheme: none, or shown collapsed or expanded. */
enum class EmergencyState { EMERGENCY_EXPANDED, EMERGENCY_COLLAPSED, NOT_ACTIVE }
