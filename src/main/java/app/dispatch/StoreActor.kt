package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * One coroutine in the store's scope handles the messages in the order sent (the data store I_2
 * sends its messages, p_2, to it). When the scope ends, the store's state becomes final (j_2).
 */
class StoreActor(scope: CoroutineScope, private val handle: (p_2, Continuation<Any?>) -> Any?) {
    private val messages = Channel<p_2>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (message in messages) {
                suspendCoroutineUninterceptedOrReturn<Any?> { handle(message, it) }
            }
        }
    }

    fun offer(message: p_2) {
        messages.trySend(message).getOrThrow()
    }

    companion object {
        /** The store's values: a read is asked for unless a value is held; failures are thrown. */
        @JvmStatic
        fun dataOf(store: I_2): Flow<Any?> {
            store.actor.finalOn(store)
            return flow {
                val current = store.state.value as J_2
                if (current !is c_2) {
                    store.actor.offer(n_2(current))
                }
                @Suppress("UNCHECKED_CAST")
                val seen = t_2(current, null) as suspend (Any?) -> Boolean
                store.state.dropWhile(seen).collect(v_2(this))
            }
        }
    }

    private var scopeJob: Job? = scope.coroutineContext[Job]

    private fun finalOn(store: I_2) {
        scopeJob?.invokeOnCompletion { cause ->
            store.state.value = j_2(cause ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
            messages.close()
        }
        scopeJob = null
    }
}
