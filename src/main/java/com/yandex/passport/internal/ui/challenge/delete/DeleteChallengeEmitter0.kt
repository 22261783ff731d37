package com.yandex.passport.internal.ui.challenge.delete

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow as S

/**
 * Emitter1 and Emitter2 are identical to this class apart from the handler index.
 */
internal class DeleteChallengeEmitter0(
    private val collector: S<*>,
    private val owner: DeleteForeverViewModel,
) : suspend (CoroutineScope) -> Unit {
    // Collects the flow into the view model's handler number 0.
    override suspend fun invoke(scope: CoroutineScope) {
        collector.collect(DeleteChallengeAction(owner, 0))
    }
}
