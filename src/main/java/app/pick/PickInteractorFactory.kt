package app.pick

/**
 * What the scheme's pick interactor is made of, as the scheme's graph hands it on; kind 16 makes
 * the [PickInteractor] from it (SchemeStepFunction kind 16 reads it).
 */
class PickInteractorFactory(
    val schemeSource: Any?,
    val infoProvider: Any?,
    val workTracker: Any?,
    val pickRepository: Any?,
    val uiState: Any?,
    val historyStore: Any?,
)
