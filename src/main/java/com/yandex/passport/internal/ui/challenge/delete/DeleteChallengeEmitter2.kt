package com.yandex.passport.internal.ui.challenge.delete

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow as S

/**
 * Identical to Emitter0 and Emitter1 apart from the handler index, 2.
 */
internal class DeleteChallengeEmitter2(
    private val collector: S<*>,
    private val owner: DeleteForeverViewModel,
) : suspend (CoroutineScope) -> Unit {
    // Collects the flow into the view model's handler number 2.
    override suspend fun invoke(scope: CoroutineScope) {
        collector.collect(DeleteChallengeAction(owner, 2))
    }
}
