package app.experiments

// kind 0 clears the value after a reset click, any other kind enables reset for a non-blank value
class ExperimentItemAction(
    private val _holder: ExperimentItemViewHolder,
    private val kind: Int
) : (Any) -> Unit {

    /**
     * Any kind other than 0 casts p1 to String and throws on anything else.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> _holder.valueEditText.setText(null)
            else -> _holder.resetButton.isEnabled = !(p1 as String).isBlank()
        }
    }
}
