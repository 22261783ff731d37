package com.yandex.passport.common.mvi

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * A screen's store (the bouncer's `BouncerDispatchCoroutine` hands it to the screen's model). Each
 * action [dispatch]ed goes to every one of its [middlewares] ([Middleware]s read the [state] too,
 * [Middleware2]s the actions alone); what they answer goes, as it comes, to the model that [run]s
 * the store, which reduces it into [state] and dispatches what follows. A middleware that fails
 * answers what [onError] makes of its error and takes no more actions.
 */
class MviStore(
    initialState: Any?,
    private val middlewares: List<Any>,
    private val onError: (Throwable) -> Any,
) {
    private val actions = MutableSharedFlow<Any>(extraBufferCapacity = Channel.UNLIMITED)
    private val pending = ArrayList<Any>()
    private var running = false

    /** The screen's state, as its model last reduced it. */
    val state = MutableStateFlow(initialState)

    /** Hands [action] to the middlewares (those dispatched before the store runs, once it runs). */
    fun dispatch(action: Any) {
        synchronized(pending) {
            if (!running) {
                pending += action
                return
            }
        }
        actions.tryEmit(action)
    }

    /** Runs the middlewares, each answer handed to [reduce], until the caller is cancelled. */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(reduce: suspend (Any) -> Unit): Nothing = coroutineScope {
        val answers = middlewares.map { middleware ->
            val flow: Flow<*> = when (middleware) {
                is Middleware<*, *, *, *> -> (middleware as Middleware<Any?, Any?, Any?, Any?>).process(actions, state as StateFlow<Any?>)
                is Middleware2<*, *, *, *> -> (middleware as Middleware2<Any?, Any?, Any?, Any?>).process(actions)
                else -> throw IllegalArgumentException("Not a middleware: $middleware")
            }
            (flow as Flow<Any?>).catch { emit(onError(it)) }
        }
        launch {
            merge(*answers.toTypedArray()).collect { answer ->
                if (answer != null && answer != Unit) reduce(answer)
            }
        }
        actions.subscriptionCount.first { it >= answers.size }
        val queued = synchronized(pending) {
            running = true
            pending.toList().also { pending.clear() }
        }
        queued.forEach { actions.tryEmit(it) }
        awaitCancellation()
    }
}
