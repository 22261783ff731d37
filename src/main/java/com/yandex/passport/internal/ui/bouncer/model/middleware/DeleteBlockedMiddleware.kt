package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.ui.bouncer.model.DeletedAccountAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** A blocked account's sign-in goes on to the store, which drops the account. Every other action is dropped. */
internal class DeleteBlockedMiddleware : Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>): Flow<RouterWish> = actions.mapNotNull {
        when (it) {
            is RouterAction.DeleteBlocked -> process(this, it.action)
            else -> null
        }
    }

    companion object {
        /** One blocked account's step for the store, in the static form its suspended call's frame ([ReturnContinuationX]) re-enters. */
        @JvmStatic
        suspend fun process(middleware: DeleteBlockedMiddleware, action: DeletedAccountAuth): RouterWish =
            RouterStepWish(RouterActorType.USER, action)
    }
}
