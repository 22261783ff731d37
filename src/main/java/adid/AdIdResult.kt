package adid

/** The advertising id that the start-up fetch found, and whether ad tracking is limited. */
data class AdIdResult(val id: String, val limitAdTracking: Boolean)
