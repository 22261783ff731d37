package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Runs another use case with a time limit on each try, and tries it again when it fails, up to
 * [maxRetries] more times, waiting by [retryPolicy] (the first wait [FIRST_WAIT_MS]); a failure
 * that [shouldRetry] refuses ends the tries. Its subclasses (`internal.usecase.ui.RetryableAction`,
 * `TimedAction`) set the limits.
 */
abstract class BaseUseCase<P, R>(
    dispatcher: CoroutineDispatcher,
    private val useCase: UseCase<P, R>,
) : UseCase<P, R>(dispatcher) {

    abstract val timeoutMillis: Long

    abstract val maxRetries: Int

    abstract val retryPolicy: RetryPolicy

    /** Any failure is tried again. */
    open fun shouldRetry(throwable: Throwable): Boolean = true

    override suspend fun execute(params: P): Result<R> {
        var wait = FIRST_WAIT_MS
        var attempt = 0
        while (true) {
            val result = try {
                withTimeout(timeoutMillis) { useCase.runOnDispatcher(params) }
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            }
            val error = result.exceptionOrNull() ?: return result
            if (attempt >= maxRetries || !shouldRetry(error)) return result
            attempt++
            delay(wait)
            if (retryPolicy == RetryPolicy.EXPONENTIAL) wait *= 2
        }
    }

    private companion object {
        const val FIRST_WAIT_MS = 500L
    }
}
