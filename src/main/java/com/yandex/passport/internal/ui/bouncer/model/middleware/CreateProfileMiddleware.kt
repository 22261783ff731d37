package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.ui.bouncer.model.BouncerState2
import com.yandex.passport.internal.ui.bouncer.model.CreateProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The masters to make a profile for go on to the store. Every other action is dropped. */
internal class CreateProfileMiddleware : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<RouterWish> = actions.mapNotNull {
        when (it) {
            is RouterAction.CreateProfile -> process(this, null, it.action)
            else -> null
        }
    }

    companion object {
        /**
         * The masters' step for the store, in the static form its suspended call's frame ([ReturnContinuationR]) re-enters:
         * two values, the bouncer's state (which the frame keeps; none is at hand in the action flow) and the action.
         */
        @JvmStatic
        suspend fun process(middleware: CreateProfileMiddleware, state: BouncerState2?, action: CreateProfile): RouterWish =
            RouterStepWish(RouterActorType.USER, action)
    }
}
