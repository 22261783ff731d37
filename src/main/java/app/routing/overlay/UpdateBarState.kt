package app.routing.overlay

/** The scheme update bar over the scheme: collapsed, expanded, or not shown (the `else` of AdStateReducer 3). */
enum class UpdateBarState { UPDATE_BAR_EXPANDED, UPDATE_BAR_COLLAPSED, NOT_ACTIVE }
