package app.rx

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The latest value a source gave, as a flow its collectors read (R8's name; the sign-in library's frames
 * `data/network/core/Account{Fetch,Update}Continuation` keep one across their call, and nothing else uses it).
 */
class FlowSource<T> {
    private val state = MutableStateFlow<T?>(null)

    val flow: StateFlow<T?> = state.asStateFlow()

    fun publish(value: T) {
        state.value = value
    }
}
