package com.yandex.passport.internal.ui.challenge.changecurrent

import kotlinx.coroutines.CompletableDeferred

/**
 * Written (in no file; `ChangeCurrentStateContinuation` re-enters its [awaitResult]): the outcome of
 * one set-current step ([AccountInfo.submit]), awaited by whoever started it.
 */
internal class ChooserBrandingLambda {
    private val outcome = CompletableDeferred<Boolean>()

    fun deliver(passed: Boolean) {
        outcome.complete(passed)
    }

    suspend fun awaitResult(): Boolean = outcome.await()
}
