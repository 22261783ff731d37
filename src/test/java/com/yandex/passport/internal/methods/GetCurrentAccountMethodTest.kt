package com.yandex.passport.internal.methods

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.methods.performer.GetCurrentAccountPerformer
import com.yandex.passport.internal.storage.PreferenceStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library's current-account method, through its performer, the AccountManager and the library's settings. */
@RunWith(RobolectricTestRunner::class)
class GetCurrentAccountMethodTest {

    private val context = RuntimeEnvironment.getApplication()
    private val storage = CurrentAccountStorage(PreferenceStorage(context))
    private val performer = GetCurrentAccountPerformer(
        CurrentAccountManager(storage, AndroidAccountManagerHelper(AccountManager.get(context)))
    )

    private fun call(): Any? {
        val bundle = Bundle()
        val method = GetCurrentAccountMethod.INSTANCE
        method.resultHandler.writeTo(bundle, (performer.perform(method) as Result<*>).getOrThrow())
        return method.resultHandler.readFrom(bundle)
    }

    @Test
    fun answersNoneOnAFreshStart() {
        assertNull(call())
    }

    @Test
    fun answersTheStoredAccountWhileTheAccountManagerHoldsIt() {
        val account = Account("user", AccountTypeHolder.ACCOUNT_TYPE)
        AccountManager.get(context).addAccountExplicitly(account, "master-token", Bundle().apply { putString("uid", "42") })
        storage.set(Uid(Environment.PRODUCTION, 42))

        assertEquals("user", (call() as PassportAccount).name)
        AccountManager.get(context).removeAccountExplicitly(account)
        assertNull(call())
    }
}
