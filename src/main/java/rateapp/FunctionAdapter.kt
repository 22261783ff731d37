package rateapp

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx function; the id selects the wrapped function's kind. Ids 0 to
// 2 are the rate-app dialog's actions (RateAppPresenter); the others, which nothing makes, stand in
// FunctionAdapterUncreated.kt (out of the build).
internal class FunctionAdapter(
    private val id: Int,
    private val function: Function1<*, *>,
) : Function<Any, Any> {

    /**
     * Both the function and its result are cast by id, so an id paired with the wrong function
     * type throws ClassCastException on first use.
     */
    override fun apply(p0: Any): Any {
        return when (id) {
            // Ids 0 to 2 all delegate to RateAppActions; the action's own id picks what it does.
            0 -> (function as RateAppActions).invoke(p0 as Unit) as CompletableSource
            1 -> (function as RateAppActions).invoke(p0 as Unit) as CompletableSource
            2 -> (function as RateAppActions).invoke(p0 as Unit) as CompletableSource
            else -> throw IllegalArgumentException("FunctionAdapter kind $id")
        }
    }
}
