package progress

/** A progress screen's state: its view's state and a flag that app.tasks.PromoStateUpdater 1 sets. */
data class ProgressScreenState(val progressViewState: Any?, val flag: Boolean)
