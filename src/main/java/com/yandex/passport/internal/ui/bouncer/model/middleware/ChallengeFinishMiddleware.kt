/*
 * Turns each ChallengeFinish action into a ChallengeFinished wish carrying the same inner action.
 * Any other action maps to null, which mapNotNull drops from the output flow.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class ChallengeFinishMiddleware : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<RouterWish> = actions.mapNotNull {
        when (it) {
            is RouterAction.ChallengeFinish -> ChallengeFinished(it.action)
            else -> null
        }
    }

}
