package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Written (its body is in no file; its frames `AccountLookupContinuation` and `ReloginContinuation`
 * name it): which stored account a sign-in request is for. Only the lookup is written; the relogin
 * that the second frame names is reached by no screen here.
 */
internal class AccountLookupMiddleware(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val currentAccountManager: CurrentAccountManager,
) {

    /**
     * The uid the request selects; without one, the device's current account's (as the route actor
     * takes the current account where the request does not skip it); null where there is neither.
     */
    fun selectedUid(properties: LoginProperties?): Uid? {
        val selected = properties?.selectedUid
            ?: return currentAccountManager.getCurrentAccount()?.uid
        return Uid(Environment.from(selected.environment.id), selected.value)
    }

    /** The stored account of [uid], with its master token; null where the device keeps none. */
    fun lookupAccount(uid: Uid): PassportAccount? = accountsRetriever.retrieve().findByUidObject(uid)
}
