package tracking

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * The end signal of FlowOperators' state flow, which roundabout SwitchLambda 29 asks for each start
 * value: the first value of the shared [source] that the pair's second function accepts.
 */
class StateTracker(private val source: Observable<Any>, private val end: Any?) : Function<Any, ObservableSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(start: Any): ObservableSource<Any> =
        source.filter { (end as (Any?) -> Any?)(it) == true }.take(1)
}
