package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.ui.bouncer.model.Challenge
import com.yandex.passport.internal.ui.bouncer.model.ChallengeFinished as ChallengeFinishedState
import com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired
import com.yandex.passport.internal.ui.bouncer.model.OnChallengeResult
import com.yandex.passport.internal.ui.bouncer.model.ShowChallenge
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.usecase.Ignored
import com.yandex.passport.internal.usecase.NeededUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * An account that needs a challenge ([RouterAction.ChallengeStart]) asks [challengeHelper] for it:
 * none asked finishes the challenge as passed ([ChallengeFinishedState]); a page to pass shows its
 * web check ([ShowChallenge]), and the check's answer goes on as [OnChallengeResult]. Every other
 * action is dropped.
 */
internal class ChallengeStartMiddleware(
    private val challengeHelper: ChallengeHelper,
) : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<RouterWish> = actions.transform {
        if (it is RouterAction.ChallengeStart) challenge(it.action)
    }

    private suspend fun FlowCollector<RouterWish>.challenge(required: ChallengeRequired) {
        val outcome = challengeHelper.getChallengeState(required.uid)
        if (outcome == Ignored.INSTANCE) {
            emit(RouterStepWish(RouterActorType.USER, ChallengeFinishedState(required.bouncerParameters)))
            return
        }
        val webCase = (outcome as? NeededUrl)?.let { challengeHelper.getWebCase(required.uid, it, required.theme) }
        if (webCase != null) {
            emit(RouterStepWish(RouterActorType.USER, ShowChallenge(Challenge(webCase, required.uid, required.theme))))
        }
        // A page that can't be shown, or a denial, fails the challenge.
        val passed = webCase?.completion?.await() ?: false
        emit(RouterStepWish(RouterActorType.USER, OnChallengeResult(required.uid, passed, required.theme)))
    }

    companion object {
        /** [challenge]'s steps in the static form its suspended call's frame ([ReturnContinuationK]) re-enters. */
        @JvmStatic
        suspend fun process(middleware: ChallengeStartMiddleware, required: ChallengeRequired): Flow<RouterWish> =
            flow { with(middleware) { challenge(required) } }
    }
}
