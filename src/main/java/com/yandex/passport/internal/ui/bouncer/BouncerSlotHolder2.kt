package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.ui.bouncer.model.BouncerState2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The sign-in ended with [state]'s result, which the bouncer's model takes (its host then closes;
 * the Compose bouncer's content launches it, keyed by the state's result).
 * [continuation] is the R8 suspend lambda's, unused.
 */
internal class BouncerSlotHolder2(
    private val ui: BouncerUi,
    private val state: BouncerState2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ui.model.finish(state.result)
    }
}
