package com.yandex.passport.internal.flags.experiments

/**
 * The experiments the library holds, by name, that the web page asks for (`requestSavedExperiments`).
 * An experiment with no value is kept as null.
 */
class SavedExperimentsProvider(val currentExperiments: Map<String, Any?> = emptyMap())
