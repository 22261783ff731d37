package app.pick

/**
 * The scheme's pick of a station over the scheme, the stored pick, the screen's state and the
 * history, with the station info and the work tracker it reports to; in its maker's argument order
 * (SchemeStepFunction kind 16 makes it).
 */
class PickInteractor(
    val schemeSource: Any?,
    val pickRepository: Any?,
    val uiState: Any?,
    val historyStore: Any?,
    val infoProvider: Any?,
    val workTracker: Any?,
)
