package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.reporters.AccountReporter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Puts a uid's account into the AccountManager afresh under a new system account, as
 * [AccountsSaver] does when the uid is kept under another name (the removal callback of
 * [CallDispatcher] reports through its [eventReporter]). The old account is taken off first and its
 * removal waited for; a failed removal is reported, thrown, and nothing is added.
 */
class AccountRecreator(
    private val accountManagerHelper: AndroidAccountManagerHelper,
    @JvmField val eventReporter: AccountReporter,
) {

    fun removeAndRecreateAccount(
        uid: Uid,
        oldAccount: Account,
        account: Account,
        masterToken: String?,
        userData: Map<String, String>,
    ) {
        val latch = CountDownLatch(1)
        val error = AtomicReference<Any?>()
        accountManagerHelper.removeAccount(oldAccount, true, CallDispatcher(latch, uid, this, error, CallDispatcher.TYPE_ACCOUNT_REMOVAL))
        latch.await()
        (error.get() as Exception?)?.let { throw it }
        accountManagerHelper.putAccount(account, masterToken, userData)
    }
}
