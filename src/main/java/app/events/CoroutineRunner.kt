/*
 * Runs a suspend block in a caller-given scope and reports its outcome to a future's completer.
 */
package app.events

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

// Completes the future with the block's result, its failure or its cancellation
class CoroutineRunner(
    private val block: suspend CoroutineScope.() -> Any?,
    private val completer: CallbackToFutureAdapter.Completer<Any?>
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            val result = scope.block()
            completer.set(result)
        } catch (e: CancellationException) {
            // Matched before Throwable, so a cancellation marks the future cancelled rather than
            // failed.
            completer.setCancelled()
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
