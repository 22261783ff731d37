/*
 * Wires AccountUpgradeLaunchUseCase by hand under the plain RobolectricTestRunner, without the
 * app's onCreate. A ReportSink collects report names, and a DatabaseHelper with its cipher and key
 * parts backs an account provider over the Android AccountManager. A BaseUrlProvider maps
 * PRODUCTION to a SignInServer, and requests go out through a real OkHttpClient. The account is
 * added with uid 42, the use case is invoked once for that uid, and the test checks the server's
 * request paths, the failed result and the order of upgrade events.
 */
package com.yandex.passport.internal.upgrader

import P1.d_2
import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.api.Theme
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.AuthorizeByXTokenRequest
import com.yandex.passport.data.network.IntWrapper
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgradeResult
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer

/** The host starts an account's upgrade: its page's url is asked for signed in as the account (the stand-in refuses the web track). */
@RunWith(RobolectricTestRunner::class)
class AccountUpgradeLaunchTest {

    @Test
    fun upgradeUrlIsAskedWithTheAccountsTokenAndItsRefusalReported() = SignInServer().use { server ->
        val context = RuntimeEnvironment.getApplication()
        val dispatchers = CoroutineDispatchers()
        val flags = FlagRepository()
        // Names from both report and reportLinked are appended in call order, which the final
        // assertion depends on.
        val events = mutableListOf<String>()
        val reporter = EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) { events += reportName }
            override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) { events += reportName }
        })
        // The same FlagRepository feeds every FeatureFlags and encryption part, so they all read
        // one set of flags.
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
        val mapper = AccountMapper()
        val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
        val helper = AndroidAccountManagerHelper(AccountManager.get(context))
        // The provider wraps an immediate retriever that reads both AccountManager and the
        // database, plus a BootstrapHelper over that same database.
        val accounts = SynchronizedAccountProvider(
            ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper), BootstrapHelper(database)
        )
        // The account is added before the use case runs; its uid "42" matches the Uid that is
        // passed to the use case.
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )
        // Only PRODUCTION is mapped to the server's url, so the uid's environment must be
        // PRODUCTION for requests to reach it.
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        // A real OkHttpClient is used, so requests actually travel to the server's url over the io
        // dispatcher.
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // The request is given an anonymous NetworkMarker and a query built from the application's
        // details.
        val request = AuthorizeByXTokenRequest(
            dispatchers, okHttp, BackendReporter(SocialFlagReporter(reporter, FeatureFlags(flags))),
            IntWrapper(urls, CommonBackendQuery(ApplicationDetailsProvider(context))), object : NetworkMarker {}
        )
        // The locale helper is built from empty PassportProperties2, with an empty map and null.
        val language = UiLanguageProvider(context, LocaleHelper(PassportProperties2(emptyMap(), null)))
        val useCase = AccountUpgradeLaunchUseCase(
            dispatchers, GetUpgradeUrlUseCase(dispatchers, GetAuthorizationUrlUseCase(dispatchers, accounts, request, urls), urls, language),
            accounts, EventFeatureReporter(reporter, FeatureFlags(flags))
        )

        // runBlocking invokes the use case and returns its Result, which holds the failure instead
        // of throwing it.
        val result = runBlocking { useCase(UpgraderParams(AccountUpgradeResult(Uid(Environment.PRODUCTION, 42), Theme.LIGHT))) }

        // Exactly one request reaches the server, to /authorization/track/; the refusal ends the
        // flow before any further call.
        assertEquals(listOf("/authorization/track/"), server.requests)
        // The track refusal makes the whole launch a failure.
        assertTrue(result.isFailure)
        // Only events starting with upgrade are compared: upgrade.inited_by_host first, then
        // upgrade.url, with none after them.
        assertEquals(listOf("upgrade.inited_by_host", "upgrade.url"), events.filter { it.startsWith("upgrade") })
    }
}
