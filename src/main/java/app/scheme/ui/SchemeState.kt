package app.scheme.ui

/**
 * The scheme screen's state as `app.tasks.PromoStateUpdater` updates it: whether it is loading.
 * The route duration and toggle that other updates set stand with their kinds in
 * PromoStateUpdaterUncreated.kt.
 */
data class SchemeState(val isLoading: Boolean)
