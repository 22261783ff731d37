/*
 * Names an experiment's preference key and its optional fallback value.
 */
package experiments

data class Experiment(
    val key: String,
    val initialValue: String?,
)
