package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/** One step of the library's work, run on its dispatcher; a failure comes back as a failed Result. */
abstract class UseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    abstract suspend fun execute(params: P): Result<R>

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
