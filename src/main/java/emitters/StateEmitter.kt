package emitters

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands states on to [collector]: a list of states goes one by one, in order; any other value goes
 * on as it is (its frames `StateEmitContinuationA`/`B` of the bouncer's middlewares re-enter
 * [emit]).
 */
class StateEmitter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is List<*>) {
            for (state in value) collector.emit(state)
        } else {
            collector.emit(value)
        }
    }
}
