package com.yandex.passport.internal.ui.challenge.changecurrent

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.yandex.passport.common.core.Uid
import kotlinx.coroutines.launch

/**
 * The set-current-account store's executor: on [Init] the account must first pass its challenge
 * ([ChangeCurrentDependencies.challengeChecker]); once it does, it becomes the current account.
 * The web page's return ([ProcessReturnUrl]) resolves a challenge that was asked.
 */
internal class ChangeCurrentExecutor(
    private val dependencies: ChangeCurrentDependencies,
) : CoroutineExecutor<ProcessReturnUrl, Init, ChangeCurrentState2, ChangeCurrentState, Nothing>() {

    override fun executeAction(action: Init) {
        val uid = action.uid
        scope.launch {
            if (uid == null) {
                setCurrent(null)
                return@launch
            }
            dispatch(ChallengeDataEvent(ChallengeData(uid, uid)))
            onChallenge(uid, runCatching { dependencies.challengeChecker.accept(uid, action.theme) })
        }
    }

    override fun executeIntent(intent: ProcessReturnUrl) {
        val uid = state().challengeData?.challengeUid ?: return
        scope.launch {
            onChallenge(uid, runCatching { dependencies.challengeChecker.resolve(uid, intent.url, null) })
        }
    }

    /** A passed challenge makes [uid] current; a failed one is not passed; an error is reported. */
    private suspend fun onChallenge(uid: Uid, passed: Result<Boolean>) {
        when {
            passed.isFailure -> dispatch(ErrorEvent(passed.exceptionOrNull()))
            passed.getOrThrow() -> setCurrent(uid)
            else -> dispatch(IsChallengePassedState(false))
        }
    }

    private suspend fun setCurrent(uid: Uid?) {
        val result = dependencies.setCurrentAccountUseCase.runOnDispatcher(uid)
        val error = result.exceptionOrNull()
        dispatch(if (error == null) IsChallengePassedState(true) else ErrorEvent(error))
    }
}
