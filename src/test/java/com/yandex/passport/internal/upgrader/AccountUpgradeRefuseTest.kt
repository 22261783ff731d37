/*
 * Refuses an account's upgrade through AccountUpgradeRefusePerformer and checks what ends up in
 * that account's stash. The fields build one storage chain. A single MasterKeyProvider feeds both
 * the database's SecretEncryptor and its CookieCipher, and SynchronizedAccountProvider reads
 * accounts from the Android AccountManager helper and the database together. The performer's
 * PostponeUpgradeUseCase gets that same provider and an UpgradeStatusWriter over the same helper,
 * so what it writes is what accounts.getAccount() reads back. Reports go only into the events
 * list, and the test checks its upgrade entries.
 */
package com.yandex.passport.internal.upgrader

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.methods.AccountUpgradeRefuseRequest
import com.yandex.passport.internal.methods.performer.AccountUpgradeRefusePerformer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The host declines an account's upgrade: the provider method's performer keeps it postponed in the account's stash. */
@RunWith(RobolectricTestRunner::class)
class AccountUpgradeRefuseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val flags = FlagRepository()
    /**
     * Collects only report names: both sink methods append the name and drop the params, so the
     * assertions match names alone.
     */
    private val events = mutableListOf<String>()
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) { events += reportName }
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) { events += reportName }
    })
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    private val helper = AndroidAccountManagerHelper(AccountManager.get(context))
    private val accounts = SynchronizedAccountProvider(
        ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper),
        BootstrapHelper(database)
    )
    private val performer = AccountUpgradeRefusePerformer(
        PostponeUpgradeUseCase(
            CoroutineDispatchers(), accounts, UpgradeStatusWriter(AccountsUpdater(helper), Clock()),
            EventFeatureReporter(reporter, FeatureFlags(flags))
        )
    )

    @Test
    fun declinedUpgradeIsKeptPostponedInTheAccountsStash() {
        // Robolectric gives each test a fresh AccountManager, so this is the only account, and the
        // test relies on its "uid" user data to find it as uid 42 later.
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )

        performer.perform(AccountUpgradeRefuseRequest(Uid(Environment.PRODUCTION, 42)))

        // The double bang fails the test with a NullPointerException if no account has uid 42.
        val stash = accounts.getAccount().findByUid(42)!!.stash.map
        assertEquals("2", stash[StashKey.UPGRADE_STATUS.key])
        // A missing key gives null and fails the assertion, while a value that is not a number
        // makes toLong throw NumberFormatException.
        assertNotNull(stash[StashKey.UPGRADE_POSTPONED_AT.key]?.toLong())
        // The prefix filter ignores other reports, but a second upgrade report, or none at all,
        // fails the comparison.
        assertEquals(listOf("upgrade.skip"), events.filter { it.startsWith("upgrade") })
    }
}
