package app.experiments

/** The experiments screen: one row per experiment that the program reads. */
data class ExperimentsScreenState(val items: List<ExperimentInfoViewState>)
