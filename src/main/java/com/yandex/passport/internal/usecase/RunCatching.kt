package com.yandex.passport.internal.usecase

import kotlin.coroutines.cancellation.CancellationException

/**
 * [runCatching] that lets a coroutine's cancellation through: the block's value, or its failure as
 * a failed Result; a CancellationException is thrown on so the caller still stops.
 */
internal inline fun <R> runCatchingNoCancellations(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
