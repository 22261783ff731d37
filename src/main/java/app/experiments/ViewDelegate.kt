package app.experiments

import experiments.ExperimentKeys
import experiments.ExperimentsStorage

/**
 * Builds the experiments screen's state from the storage: a row shows the value set on this device
 * and, as its default, the value that a reset writes back (the map SDK's value, else the built-in).
 */
class ViewDelegate(private val storage: ExperimentsStorage) {
    fun createState() = ExperimentsScreenState(ExperimentKeys.ALL.map { experiment ->
        ExperimentInfoViewState(
            experiment.key,
            storage.localSource.preferences.getString(experiment.key, null),
            storage.mapkitSource.preferences.getString(experiment.key, null) ?: experiment.initialValue
        )
    })
}
