package app.dispatch4

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Applies [reducer] to the old state and the captured [argument].
 */
class MappingFunction(
    val reducer: Function2<Any, Any?, Any?>,
    val argument: Any?,
    val variant: Int
) : Function1<Any, Any?> {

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
