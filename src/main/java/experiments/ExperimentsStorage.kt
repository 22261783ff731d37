/*
 * Resolves an experiment's value by key across two preference sources.
 */
package experiments

import kf.LocalSource
import kf.ExperimentsStorage as MapkitExperimentsStorage

class ExperimentsStorage(
    val localSource: LocalSource,
    val mapkitSource: MapkitExperimentsStorage,
) {
    fun readValue(key: Experiment): String? {
        // The local value takes precedence; the result is null when neither source holds the key.
        return localSource.preferences.getString(key.key, null)
            ?: mapkitSource.preferences.getString(key.key, null)
    }
}
