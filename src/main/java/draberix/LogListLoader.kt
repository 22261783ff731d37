/*
 * Turns the callback-based LogListSource.load into a suspending call that resumes with whatever
 * the callback delivers; cancelling the coroutine closes the source.
 */
package draberix

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logsource.LogListSource

internal class LogListLoader(private val logListSource: LogListSource) {

    suspend fun load(): Any? = suspendCancellableCoroutine { cont ->
        logListSource.load { result -> cont.resume(result) }
        cont.invokeOnCancellation { logListSource.close() }
    }
}
