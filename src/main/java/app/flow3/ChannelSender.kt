package app.flow3

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

// Runs the block and completes the deferred with its value, or with its failure if it throws.
internal suspend fun CoroutineScope.ChannelSender(channel: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?) {
    val value = try {
        block()
    } catch (ex: Throwable) {
        channel.completeExceptionally(ex)
        // Return here so a failed block never also sends a value.
        return
    }
    channel.complete(value)
}
