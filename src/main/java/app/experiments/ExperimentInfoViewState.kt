/*
 * Row model: experiment name plus nullable current and default values.
 */
package app.experiments

data class ExperimentInfoViewState(
    val name: String,
    val currentValue: String?,
    val defaultValue: String?
)
