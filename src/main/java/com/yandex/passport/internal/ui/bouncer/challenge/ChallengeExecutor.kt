package com.yandex.passport.internal.ui.bouncer.challenge

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The challenge store's executor (`ChallengeViewModel` builds it from its params). It runs the web
 * case's actor (`ChallengeFactoryFactory`): on the start, the actor is
 * handed the state and its actions go to the reducer; each web view event goes to the actor; what
 * the actor throws goes to its `onError`.
 */
internal class ChallengeExecutor(
    params: ChallengeStoreParams,
) : CoroutineExecutor<ChallengeEvent, ChallengeStartAction, ChallengeState, ChallengeAction, Nothing>() {

    private val actor = ChallengeFactoryFactory(params.webCase)

    override fun executeAction(action: ChallengeStartAction) {
        scope.launch { actor.actions.collect { dispatch(it) } }
        scope.launch { guarded { actor.reduce(state()) } }
    }

    override fun executeIntent(intent: ChallengeEvent) {
        scope.launch { guarded { actor.handleEvent(intent) } }
    }

    private suspend fun guarded(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            actor.onError(e)
        }
    }
}
