package com.yandex.passport.internal.ui.challenge.changecurrent

import kotlinx.coroutines.CompletableDeferred

/**
 * The outcome of one set-current step ([AccountInfo.submit]), awaited by whoever started it
 * (`ChangeCurrentStateContinuation` re-enters its [awaitResult]).
 */
internal class ChooserBrandingLambda {
    private val outcome = CompletableDeferred<Boolean>()

    fun deliver(passed: Boolean) {
        outcome.complete(passed)
    }

    suspend fun awaitResult(): Boolean = outcome.await()
}
