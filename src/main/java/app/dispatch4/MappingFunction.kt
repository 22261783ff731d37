package app.dispatch4


/**
 * Applies [reducer] to the old state and the captured [argument].
 */
class MappingFunction(
    val reducer: (Any, Any?) -> Any?,
    val argument: Any?,
    val variant: Int
) : (Any) -> Any? {

    /**
     * Every variant does the same: reducer(oldState, argument).
     */
    override fun invoke(oldState: Any): Any? {
        return when (variant) {
            0 -> reducer.invoke(oldState, argument)
            1 -> reducer.invoke(oldState, argument)
            else -> reducer.invoke(oldState, argument)
        }
    }
}
