package app.dispatch

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a data store's states on as their values; a failed read (k) or a final state (j_2) is
 * thrown (its frame u_2 calls [emit]).
 */
class v_2(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(
            when (value) {
                is c_2 -> value.a
                is k -> throw value.a
                is j_2 -> throw value.a
                else -> error("The data store emitted a state before its first read")
            }
        )
    }
}
