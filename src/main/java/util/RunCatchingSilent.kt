@file:JvmName("RunCatchingSilent")

package util

import kotlin.coroutines.cancellation.CancellationException

/** The [block]'s own result; anything it throws, a cancellation aside, comes back as a failure. */
inline fun <T> runCatchingSilent(block: () -> Result<T>): Result<T> =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
