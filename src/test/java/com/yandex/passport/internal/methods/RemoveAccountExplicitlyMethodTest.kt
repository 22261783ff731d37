/*
 * Removes an account by uid through the explicit-removal performer, over Robolectric's
 * AccountManager. The provider first looks the uid up among the accounts, then AccountRemover
 * takes the account off the device. The test then checks that a second removal of the same uid is
 * refused.
 */
package com.yandex.passport.internal.methods

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.methods.performer.RemoveAccountExplicitlyPerformer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.yandex.passport.api.impl.Environment as ApiEnvironment

/** The host removes an account by its uid: it leaves the device; an unknown uid is refused. */
@RunWith(RobolectricTestRunner::class)
class RemoveAccountExplicitlyMethodTest {

    private val context = RuntimeEnvironment.getApplication()
    private val flags = FlagRepository()
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    private val helper = AndroidAccountManagerHelper(AccountManager.get(context))
    /**
     * One retriever instance serves both the provider that finds the account and the remover, so
     * both see the same account list.
     */
    private val retriever = ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper)
    private val performer = RemoveAccountExplicitlyPerformer(
        SynchronizedAccountProvider(retriever, BootstrapHelper(database)),
        AccountRemover(AccountsUpdater(helper), MemberAccountRepository(AccountReporter(reporter)), retriever, flags)
    )

    @Test
    fun removesTheAccountAndRefusesAnUnknownUid() {
        // Adds the single account, with uid 42 stored in its user data.
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )

        // Removing PRODUCTION uid 42 matches the account added just above.
        val removed = performer.perform(RemoveAccountExplicitlyMethod(PassportUid(ApiEnvironment.PRODUCTION, 42)))

        // A successful removal comes back as Result.success(Unit), with no other value.
        assertEquals(Result.success(Unit), removed)
        // The AccountManager now holds zero accounts of the library's type.
        assertEquals(0, AccountManager.get(context).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)
        // The same uid is looked up again and no longer found, so the second removal fails with
        // AccountNotFoundException instead of succeeding twice.
        val unknown = performer.perform(RemoveAccountExplicitlyMethod(PassportUid(ApiEnvironment.PRODUCTION, 42)))
        assertTrue(unknown.exceptionOrNull() is AccountNotFoundException)
    }
}
