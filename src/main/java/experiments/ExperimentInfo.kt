/*
 * Holds one experiment with its values from both preference sources.
 */
package experiments

data class ExperimentInfo(
    val experiment: Experiment,
    val mapkitValue: String?,
    val localValue: String?,
)
