/*
 * Puts a system account named "old" with uid 42 into the AccountManager, saves a PassportAccount
 * named "new" with the same uid through AccountsSaver, and checks that the old entry is gone and
 * the new one holds the uid.
 */
package com.yandex.passport.internal.core.accounts

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.UserInfo
import com.yandex.passport.internal.analytics.AnalyticsFromValueParams
import com.yandex.passport.internal.stash.StashMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// A uid kept under an old name (its login changed) is moved: its old system account is removed
// through CallDispatcher's removal callback and the account added under its new name.
@RunWith(RobolectricTestRunner::class)
class AccountRecreatorTest {

    @Test
    fun aRenamedAccountReplacesItsOldSystemAccount() {
        val manager = AccountManager.get(RuntimeEnvironment.getApplication())
        // The uid goes into user data as the string "42", the same uid as the account saved below.
        manager.addAccountExplicitly(Account("old", AccountTypeHolder.ACCOUNT_TYPE), "old-token", Bundle().apply { putString("uid", "42") })
        val account = PassportAccount("new", Uid(Environment.PRODUCTION, 42), null, UserInfo(42, "user", null, true, false, false, null, null, 0), null, StashMap(emptyMap()))

        AccountsSaver(AndroidAccountManagerHelper(manager)).saveAccount(account, AnalyticsFromValueParams.EMPTY, true)

        // single() fails if the old account is still there beside the new one, or if none is left.
        val stored = manager.getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).single()
        assertEquals("new", stored.name)
        // The uid user data carries over to the account under its new name.
        assertEquals("42", manager.getUserData(stored, "uid"))
    }
}
