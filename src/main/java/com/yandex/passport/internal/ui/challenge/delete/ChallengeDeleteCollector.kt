package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.api.ChallengeResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the delete model's results and ends the screen, RESULT_OK when the challenge succeeded (its
 * continuation `ChallengeDeleteFlowContinuation` resumes its emit).
 */
class ChallengeDeleteCollector(private val activity: DeleteForeverActivity) : FlowCollector<FinishWithResult> {
    override suspend fun emit(value: FinishWithResult) = activity.complete(value.result == ChallengeResult.Success)
}
