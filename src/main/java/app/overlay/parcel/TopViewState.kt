package app.overlay.parcel

/** What shows at the scheme's top: the emergency alert or the update bar, expanded or collapsed, or nothing. */
enum class TopViewState {
    ABSENT,
    EMERGENCY_COLLAPSED,
    EMERGENCY_EXPANDED,
    UPDATE_BAR_COLLAPSED,
    UPDATE_BAR_EXPANDED,
}
