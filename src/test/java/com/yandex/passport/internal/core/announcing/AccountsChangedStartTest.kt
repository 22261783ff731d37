package com.yandex.passport.internal.core.announcing

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Bundle
import android.os.Looper
import com.yandex.passport.internal.config.SsoConfigStorage
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.provider.InternalProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The device's accounts-changed broadcast reaches the library's receiver (the manifest's), whose work
// (`app.dispatch3.TaskRunnable` kind 7) backs the AccountManager's accounts up into the library's
// database and announces the change, once the SSO config trusts this application (lists it with its
// signing certificate's fingerprint).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class AccountsChangedStartTest {

    @Test
    fun aTrustedApplicationBacksTheAccountsUpWhenTheyChange() {
        InternalProvider.e = true
        try {
            val application = RuntimeEnvironment.getApplication()
            application.onCreate()
            val component = PassportDi.getPassportProcessGlobalComponent()
            val announced = ArrayList<Boolean>()
            component.accountsChangesAnnouncer.addListener { synchronized(announced) { announced.add(it) } }
            AccountManager.get(application).addAccountExplicitly(
                Account("1:42", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
            )

            // Not in the SSO config: the broadcast is dropped.
            broadcastAndWait(application)
            assertTrue(backedUp().isEmpty())
            assertTrue(announced.isEmpty())

            // Listed with another certificate's fingerprint: still dropped.
            SsoConfigStorage(application).saveValues(linkedMapOf(application.packageName to "0C:0D"))
            broadcastAndWait(application)
            assertTrue(backedUp().isEmpty())

            shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).signingInfo =
                SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0a0b"))) }
            SsoConfigStorage(application).saveValues(linkedMapOf(application.packageName to "0A:0B"))
            broadcastAndWait(application)
            assertEquals(listOf("1:42" to "master-token"), backedUp())
            assertEquals(listOf(true), announced)
        } finally {
            InternalProvider.e = false
        }
    }

    private fun backedUp(): List<Pair<String, String?>> =
        PassportDi.getPassportProcessGlobalComponent().databaseHelper.accountRecords.map { it.name to it.masterToken }

    // The receiver's work runs on its own thread: a task queued after it there tells when it is done.
    private fun broadcastAndWait(application: android.app.Application) {
        application.sendBroadcast(Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        AccountsChangedReceiver.executor.submit {}.get(10, TimeUnit.SECONDS)
    }
}
