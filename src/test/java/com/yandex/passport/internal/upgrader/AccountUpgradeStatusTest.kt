/*
 * Asks for an account's upgrade status through AccountUpgradeStatusPerformer against a local
 * SignInServer and checks that a refused request leaves the stash untouched. The account storage
 * chain matches the refuse test: one key provider for the database's encryptors, and a
 * SynchronizedAccountProvider over the AccountManager helper and the database. Inside the test,
 * CompleteStatusRequest is wired to the server's URL and handed to CompleteUpgradeUseCase,
 * together with the same account provider and an UpgradeStatusWriter over the same helper. The
 * test then counts the server's requests, expects a failed Result and reads the stash back through
 * the provider.
 */
package com.yandex.passport.internal.upgrader

import P1.d_2
import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.api.PassportUid
import com.yandex.passport.common.Clock
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.CompleteStatusRequest
import com.yandex.passport.data.network.CompleteStatusRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.methods.GetAccountUpgradeStatusMethod
import com.yandex.passport.internal.methods.performer.ui.AccountUpgradeStatusPerformer
import com.yandex.passport.internal.network.AccountSourceStore
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.ScreenFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer

/** The host asks an account's upgrade status: the method's performer sends the status request; the stand-in server refuses it, so the failure comes back and no status is stored. */
@RunWith(RobolectricTestRunner::class)
class AccountUpgradeStatusTest {

    private val context = RuntimeEnvironment.getApplication()
    private val flags = FlagRepository()
    private val events = mutableListOf<String>()
    /**
     * Keeps only report names, because both methods drop the params.
     */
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

    /**
     * use closes the server when the block ends, even when an assertion throws.
     */
    @Test
    fun refusedStatusRequestStoresNothing() = SignInServer().use { server ->
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )
        // One dispatcher set is shared by the request, its OkHttp use case and the upgrade use
        // case.
        val dispatchers = CoroutineDispatchers()
        val details = ApplicationDetailsProvider(context)
        // Only PRODUCTION is mapped, to the server's URL, so a production request reaches this
        // server.
        val urls = BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url)))
        // The status request gets the OkHttp call and backend reporting. It also gets a factory
        // that builds URLs from the dispatcher above plus the common query from the app details,
        // and a master-token use case backed by the account source store.
        val request = CompleteStatusRequest(
            dispatchers,
            OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(reporter, FeatureFlags(flags))),
            CompleteStatusRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(details)),
            UsingMasterTokenRequestUseCase(AccountSourceStore(DataStoreManager(d_2()), details, ScreenFlagReporter(reporter, FeatureFlags(flags))))
        )
        // The UI language comes from a LocaleHelper over properties with no client credentials.
        // The writer and the account provider are the same ones the final assertion reads through.
        val performer = AccountUpgradeStatusPerformer(
            CompleteUpgradeUseCase(
                dispatchers, accounts, request, UiLanguageProvider(context, LocaleHelper(PassportProperties2(emptyMap(), null))),
                UpgradeStatusWriter(AccountsUpdater(helper), Clock()), EventFeatureReporter(reporter, FeatureFlags(flags)),
                EnvironmentDataMapper()
            )
        )

        // The uid 42 must name the account added above, and the cast throws ClassCastException if
        // perform returns anything other than a Result.
        val result = performer.perform(GetAccountUpgradeStatusMethod(PassportUid(com.yandex.passport.api.impl.Environment.from(1), 42), AccountUpgrader.HOST)) as Result<*>

        // The refused call is sent once, so a retry would fail this count.
        assertEquals(1, server.requests.size)
        assertTrue(result.isFailure)
        // The UPGRADE_STATUS key is absent, unlike after a refusal by the host, where a status is
        // written. The double bang fails first if the account is gone.
        assertNull(accounts.getAccount().findByUid(42)!!.stash.map[StashKey.UPGRADE_STATUS.key])
    }
}
