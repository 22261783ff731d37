package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * One step of the library's work, run on its dispatcher; a failure comes back as a failed Result.
 * A use case gives either its whole [execute] or only its body, [handleEvent], whose value or
 * failure [execute] wraps.
 */
abstract class UseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    open suspend fun execute(params: P): Result<R> =
        try {
            Result.success(handleEvent(params))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /** The use case's work, for one that does not give its own [execute]. */
    open suspend fun handleEvent(params: P): R =
        throw UnsupportedOperationException("${javaClass.name} gives its own execute")

    /** The use case called as a function: [runOnDispatcher]. */
    suspend operator fun invoke(params: P): Result<R> = runOnDispatcher(params)

    suspend fun runOnDispatcher(params: P): Result<R> = withContext(dispatcher) {
        try {
            execute(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
