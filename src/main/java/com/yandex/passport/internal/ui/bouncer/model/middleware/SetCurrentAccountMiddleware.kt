/*
 * Handles SetCurrentAccount actions by running the set-current-account use case with the account's
 * uid. It then emits CurrentAccountIsSet for the USER actor. The companion's static process
 * forwards to the same private call.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.mvi.Middleware2
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class SetCurrentAccountMiddleware(private val setCurrentAccountUseCase: SetCurrentAccountUseCase) :
    Middleware2<RouterState, RouterWish, RouterAction, RouterLabel> {

    override fun process(actions: Flow<RouterAction>) = actions.mapNotNull {
        when (it) {
            is SetCurrentAccount -> {
                val result = setCurrentAccount(it.account)
                // If the use case fails or returns a null uid, getOrNull yields null and the
                // requested account's uid is used instead. The wish therefore always carries a
                // uid, and a failure is not reported separately.
                CurrentAccountIsSet(actor = RouterActorType.USER, uid = (result.getOrNull() ?: it.account.uid))
            }
            else -> null
        }
    }

    /**
     * Returns the use case's Result unchanged, leaving the fallback to the caller.
     */
    private suspend fun setCurrentAccount(account: PassportAccount) =
        setCurrentAccountUseCase.execute(account.uid)

    companion object {
        /** [setCurrentAccount] in its static form, as the suspended call's frame ([ReturnContinuationJ0]) re-enters it. */
        @JvmStatic
        @JvmName("process")
        suspend fun process(middleware: SetCurrentAccountMiddleware, account: PassportAccount): Result<Uid?> =
            middleware.setCurrentAccount(account)
    }
}
