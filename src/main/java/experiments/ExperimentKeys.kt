package experiments

/** The experiments that the program reads. */
object ExperimentKeys {
    /** The ad on the main screen under the ads experiment. */
    val adsExperiment = Experiment("main-page-ads", null)

    /** Seconds between two experiment ads on the main screen. */
    val timerKey = Experiment("main-page-ads-timer", null)

    val ALL: List<Experiment> = listOf(adsExperiment, timerKey)
}
