package app.http

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether a request runs, as a flow; [track] holds it true while the call runs (R8's name; the sign-in library's
 * frame `data/network/core/AccountDeleteContinuation` keeps one across its call, and nothing else uses it).
 */
class RequestFlow {
    private val state = MutableStateFlow(false)

    val running: StateFlow<Boolean> = state.asStateFlow()

    suspend fun <T> track(call: suspend () -> T): T {
        state.value = true
        try {
            return call()
        } finally {
            state.value = false
        }
    }
}
