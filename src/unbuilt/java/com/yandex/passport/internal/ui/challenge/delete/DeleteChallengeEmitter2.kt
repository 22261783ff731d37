package com.yandex.passport.internal.ui.challenge.delete

import Yc.z
import bd.S

/**
 * Identical to Emitter0 and Emitter1 apart from the handler index, 2.
 */
class DeleteChallengeEmitter2(
    private val collector: S<*>,
    private val owner: DeleteForeverViewModel,
) : suspend (z) -> Unit {
    // Collects the flow into the view model's handler number 2.
    override suspend fun invoke(scope: z) {
        collector.b(DeleteChallengeAction(owner, 2))
    }
}
