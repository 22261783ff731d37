package app.flags

/**
 * Visibility flag checks R8 merged into one class; kind 1 tells whether a part's visibility is the
 * one asked for ([show]). SchemeStepFunction kind 15.
 */
class ShowFlagFunction(private val show: Boolean, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(visible: Any?): Boolean = when (kind) {
        1 -> visible as Boolean == show
        else -> throw IllegalArgumentException("No flag function of kind $kind")
    }
}
