/*
 * Tests both current-account performers against Robolectric's AccountManager and a
 * preference-backed store of the current uid. The getter answers with an account only while the
 * stored uid matches an account that the AccountManager still holds. The setter writes to the
 * store only for a uid it finds among the accounts. Both performers share one
 * CurrentAccountStorage instance, so a uid the setter saves is the one the getter reads. Each
 * answer is written into a Bundle and read back by the method's result handler, the same path a
 * caller in another process uses.
 */
package com.yandex.passport.internal.methods

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.methods.performer.GetCurrentAccountPerformer
import com.yandex.passport.internal.methods.performer.SetCurrentAccountPerformer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.T6_2
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library's current-account methods (get and set), through their performers, the AccountManager and the library's settings. */
@RunWith(RobolectricTestRunner::class)
class GetCurrentAccountMethodTest {

    /**
     * JUnit makes a new instance of this class for each test, so every field below is rebuilt per
     * test.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The single store shared by the getter and the setter.
     */
    private val storage = CurrentAccountStorage(PreferenceStorage(context))
    private val performer = GetCurrentAccountPerformer(
        CurrentAccountManager(storage, AndroidAccountManagerHelper(AccountManager.get(context)))
    )

    private val flags = FlagRepository()
    /**
     * Written with its full name to keep it apart from the analytics EventReporter imported above,
     * which the set use case takes instead.
     */
    private val reports = com.yandex.passport.internal.report.EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    private val keys = MasterKeyProvider(FeatureGatedReporter(reports, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reports), keys), CookieCipher(keys), mapper, flags)
    /**
     * The setter resolves the uid through the account provider, then writes it to the shared
     * storage.
     */
    private val setter = SetCurrentAccountPerformer(
        SetCurrentAccountUseCase(
            CoroutineDispatchers(),
            SynchronizedAccountProvider(
                ImmediateAccountsRetriever(AndroidAccountManagerHelper(AccountManager.get(context)), DelayedAccountProvider(database, mapper), database, mapper),
                BootstrapHelper(database)
            ),
            storage,
            EventReporter(AnalyticsTrackerWrapper(T6_2.b(context)))
        )
    )

    /**
     * getOrThrow turns a failed Result into a thrown exception, so a getter failure fails the test
     * instead of reading as a null answer.
     */
    private fun call(): Any? {
        val bundle = Bundle()
        val method = GetCurrentAccountMethod.INSTANCE
        method.resultHandler.writeTo(bundle, (performer.perform(method) as Result<*>).getOrThrow())
        return method.resultHandler.readFrom(bundle)
    }

    @Test
    fun answersNoneOnAFreshStart() {
        // With no stored uid and no accounts, the getter succeeds with null rather than failing.
        assertNull(call())
    }

    @Test
    fun answersTheStoredAccountWhileTheAccountManagerHoldsIt() {
        val account = Account("user", AccountTypeHolder.ACCOUNT_TYPE)
        AccountManager.get(context).addAccountExplicitly(account, "master-token", Bundle().apply { putString("uid", "42") })
        // Stores PRODUCTION uid 42, matching the uid put in the account's user data just above.
        storage.set(Uid(Environment.PRODUCTION, 42))

        assertEquals("user", (call() as PassportAccount).name)
        // The stored uid stays in place, yet the getter answers null once the account is gone, so
        // it needs both the stored uid and the live account.
        AccountManager.get(context).removeAccountExplicitly(account)
        assertNull(call())
    }

    @Test
    fun theSetMethodMakesAKnownAccountCurrentAndRefusesAnUnknownOne() {
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )

        // Uid 7 matches no account, so the setter fails with AccountNotFoundException. The null
        // check that follows shows it also left the storage empty.
        val unknown = setter.perform(SetCurrentAccountMethod(PassportUid(ApiEnvironment.PRODUCTION, 7))) as Result<*>
        assertTrue(unknown.exceptionOrNull() is AccountNotFoundException)
        assertNull(call())

        (setter.perform(SetCurrentAccountMethod(PassportUid(ApiEnvironment.PRODUCTION, 42))) as Result<*>).getOrThrow()
        // After uid 42 is set, the getter finds the stored uid among the accounts and answers that
        // account, named "user".
        assertEquals("user", (call() as PassportAccount).name)
    }
}
