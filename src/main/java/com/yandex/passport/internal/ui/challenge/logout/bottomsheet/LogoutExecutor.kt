package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch

/**
 * The logout sheet store's executor (`ChallengeFactoryLambda` kind 9): runs the sheet's [actor] on
 * the bootstrapper's action; what it emits goes to the reducer, what it sends leaves the store as
 * a label, and what it throws goes to its `onError`.
 */
internal class LogoutExecutor(
    private val actor: LogoutBottomSheetActor,
) : CoroutineExecutor<Nothing, BottomSheetCallback, LogoutState, LogoutBottomSheetContract, EventReporter>() {

    override fun executeAction(action: BottomSheetCallback) {
        scope.launch { actor.effects.collect { dispatch(it) } }
        scope.launch { actor.labels.collect { publish(it) } }
        scope.launch {
            try {
                actor.act(action)
            } catch (e: Exception) {
                actor.onError(e)
            }
        }
    }
}
