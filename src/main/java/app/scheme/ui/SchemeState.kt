package app.scheme.ui

import schemeinfo.DurationInfo
import schemeinfo.ToggleInfo

/**
 * The scheme screen's state as `app.tasks.PromoStateUpdater` updates it: whether it is loading,
 * and the route duration and toggle that its kinds 4 and 5 set (none until then).
 */
data class SchemeState(val isLoading: Boolean, val durationInfo: DurationInfo? = null, val toggleInfo: ToggleInfo? = null)
