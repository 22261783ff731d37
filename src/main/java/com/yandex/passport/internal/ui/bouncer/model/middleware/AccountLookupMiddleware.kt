package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.ReloginEvent

/**
 * Finds an account of the device by its uid ([lookupAccount]), as [SelectAccountByUidMiddleware]
 * does, and answers a relogin of the account that a request names ([relogin]): the target's when one
 * is given, else the request's own (its frames [AccountLookupContinuation] and [ReloginContinuation]
 * re-enter its steps).
 */
internal class AccountLookupMiddleware(private val accountsRetriever: SynchronizedAccountProvider) {

    /** The relogin of [targetUid]'s account (else [uid]'s); none when the device holds no such account. */
    suspend fun relogin(properties: LoginProperties?, uid: Uid?, targetUid: Uid?): ReloginEvent? {
        val account = lookupAccount(this, targetUid ?: uid, properties) ?: return null
        return ReloginEvent(account.uid)
    }

    companion object {
        /** The device's account of [uid]; none when no uid is given or no account has it. */
        @JvmStatic
        suspend fun lookupAccount(middleware: AccountLookupMiddleware, uid: Uid?, properties: LoginProperties?): PassportAccount? =
            uid?.let { middleware.accountsRetriever.retrieve().findByUid(it) }
    }
}
