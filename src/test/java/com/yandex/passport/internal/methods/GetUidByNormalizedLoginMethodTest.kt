/*
 * Runs the accounts-listing performer with a GetUidByNormalizedLoginMethod instance and reads its
 * answer back through the method's result handler. The first answer is an empty list, before
 * anything is saved. The second is the one account saved through AccountsSaver. Saving goes
 * through the same AndroidAccountManagerHelper the retriever reads, so the saved account shows up
 * in the next call. The listed account comes back without the master token it was saved with.
 */
package com.yandex.passport.internal.methods

import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.UserInfo
import com.yandex.passport.internal.analytics.AnalyticsFromValueParams
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.methods.performer.GetAccountsPerformer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.stash.StashMap
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The host asks for every account kept on the device: none on a fresh start, then the saved one, without its master token. */
@RunWith(RobolectricTestRunner::class)
class GetUidByNormalizedLoginMethodTest {

    private val context = RuntimeEnvironment.getApplication()
    private val flags = FlagRepository()
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    /**
     * Shared by the retriever and the AccountsSaver in the test, so both work on the same
     * AccountManager.
     */
    private val helper = AndroidAccountManagerHelper(AccountManager.get(context))
    private val performer = GetAccountsPerformer(
        SynchronizedAccountProvider(
            ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper),
            BootstrapHelper(database)
        )
    )
    /**
     * One method instance serves both calls; its result handler does the Bundle round trip in
     * accounts().
     */
    private val method = GetUidByNormalizedLoginMethod()

    /**
     * getOrThrow makes a failed listing fail the test, and the cast expects the handler to read
     * back a list.
     */
    private fun accounts(): List<*> {
        val bundle = Bundle()
        method.resultHandler.writeTo(bundle, performer.perform(method).getOrThrow())
        return method.resultHandler.readFrom(bundle) as List<*>
    }

    @Test
    fun listsTheSavedAccountsWithoutTheirMasterTokens() {
        // On a fresh start the listing is an empty list, not a failure or null.
        assertEquals(emptyList<Any>(), accounts())

        // Saves an account named "1:42", with PRODUCTION uid 42 and the master token
        // "master-token-42".
        AccountsSaver(helper).saveAccount(
            PassportAccount(
                "1:42", Uid(Environment.PRODUCTION, 42), null,
                UserInfo(42, "user 42", null, true, false, false, null, null, 0), null, StashMap(emptyMap()),
                masterToken = MasterToken("master-token-42"),
            ),
            AnalyticsFromValueParams.EMPTY, true
        )

        val accounts = accounts()
        // Exactly one account is listed, under the name given to the saver.
        assertEquals(listOf("1:42"), accounts.map { (it as PassportAccount).name })
        // A master token was saved, yet the listed account's token value is null, so the token
        // does not reach the host in this answer.
        assertNull((accounts[0] as PassportAccount).masterToken.value)
    }
}
