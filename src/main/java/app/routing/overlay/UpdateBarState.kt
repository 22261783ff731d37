package app.routing.overlay

/** The scheme update bar over the scheme, collapsed or expanded. */
enum class UpdateBarState { UPDATE_BAR_EXPANDED, UPDATE_BAR_COLLAPSED }
