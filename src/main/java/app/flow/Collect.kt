package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Runs [block] with [value], then cancels this scope with [ItemCreator] to end the collection. */
internal suspend fun CoroutineScope.collect(block: suspend (Any?) -> Unit, value: Any?) {
    block(value)
    // Cancels the whole scope, with ItemCreator as the cause, once block returns.
    cancel(ItemCreator())
}
