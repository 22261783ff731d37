package coroutines

import kotlinx.coroutines.CoroutineScope

/** The methods' performers run their suspending work on the calling thread, blocking it until it ends. */
object CoroutineRunner {

    /** Runs [block] (which gives its own result) to its end; what it throws becomes the failure too. */
    fun <T> runBlockingTask(block: suspend CoroutineScope.() -> Result<T>): Result<T> =
        kotlinx.coroutines.runBlocking { runCatching { block() }.getOrElse { Result.failure(it) } }
}

/** Runs [block] to its end on the calling thread; what it throws becomes the failure. */
fun <T> runBlockingCatching(block: suspend CoroutineScope.() -> T): Result<T> =
    kotlinx.coroutines.runBlocking { runCatching { block() } }
