package a7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * R8's merged statics (its own names lost); here the bouncer middlewares' flow step ([L]).
 */
object l0_2 {
    /**
     * Each of [actions], with [state]'s value at that moment, handed to [actor] (a suspend lambda
     * of the action and the state), its answers in order.
     */
    @JvmStatic
    fun L(actions: Flow<*>, state: StateFlow<*>, actor: Any): Flow<Any?> {
        @Suppress("UNCHECKED_CAST")
        val step = actor as suspend (Any?, Any?) -> Any?
        return actions.map { step(it, state.value) }
    }
}
