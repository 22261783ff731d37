/*
 * Wires RestoreUrlUseCase end to end on Robolectric. An account is put into the AccountManager,
 * and the account provider finds it through the AccountManager helper, the database and the
 * mapper. GetAuthorizationUrlUseCase then asks the SignInServer for a web track with that
 * account's master token, and UrlRestorer fills the url template. The account has to be added
 * before the use case runs, because the provider looks it up through AccountManager. The test
 * expects the authorization track path to be the only path hit, and the Result to carry a
 * PassportException.
 */
package com.yandex.passport.internal.usecase.ui

import P1.d_2
import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.AuthorizeByXTokenRequest
import com.yandex.passport.data.network.IntWrapper
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.common.PassportAppInfo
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
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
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

/** A web screen's url is restored for a signed-in account: the stand-in refuses its master token's web track. */
@RunWith(RobolectricTestRunner::class)
class RestoreUrlUseCaseTest {

    @Test
    fun refusedWebTrackIsTheLibrarysError() = SignInServer().use { server ->
        val context = RuntimeEnvironment.getApplication()
        // One dispatcher set is shared by the request, the authorization url use case and the
        // restore use case.
        val dispatchers = CoroutineDispatchers()
        // The same FlagRepository reaches the master key reporter, the encryptor, the database and
        // the social flag reporter.
        val flags = FlagRepository()
        // Every report is dropped; the gated reporters below all wrap this one reporter.
        val reporter = EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) = Unit
            override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
        })
        // This one key provider feeds both SecretEncryptor and CookieCipher, so the database
        // encrypts secrets and cookies with keys from the same source.
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
        val mapper = AccountMapper()
        // The database gets the same AccountMapper that the account provider below uses.
        val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
        val helper = AndroidAccountManagerHelper(AccountManager.get(context))
        // The synchronized provider combines the AccountManager helper, a delayed provider, the
        // database and the mapper; BootstrapHelper works on the same database.
        val accounts = SynchronizedAccountProvider(
            ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper), BootstrapHelper(database)
        )
        // Adds the account the use case will look up: its type comes from AccountTypeHolder, its
        // password is "master-token", and its uid user data is "42", which matches Uid(PRODUCTION,
        // 42) in the params.
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )
        // Only PRODUCTION maps to the server; GetAuthorizationUrlUseCase is given this same url
        // provider.
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // The track request reports through BackendReporter and gets an empty NetworkMarker
        // object.
        val request = AuthorizeByXTokenRequest(
            dispatchers, okHttp, BackendReporter(SocialFlagReporter(reporter, FeatureFlags(flags))),
            IntWrapper(urls, CommonBackendQuery(ApplicationDetailsProvider(context))), object : NetworkMarker {}
        )
        // No client credentials for any environment, with null as the second argument.
        val properties = PassportProperties2(emptyMap(), null)
        // The LoginHolder lambda answers "user" on every call, the same name the added Account
        // carries.
        val restorer = UrlRestorer(context, PassportAppInfo(context, properties), LocaleHelper, UrlRestorer.LoginHolder { "user" })
        // The restore use case gets the restorer, the authorization url use case and a UI language
        // provider built on the same properties.
        val useCase = RestoreUrlUseCase(
            dispatchers, restorer, GetAuthorizationUrlUseCase(dispatchers, accounts, request, urls),
            UiLanguageProvider(context, LocaleHelper(properties))
        )

        // The template carries {login} and {lang} for UrlRestorer to fill; the Uid's environment
        // and 42 match the stored account.
        val result = runBlocking { useCase(UrlRestoreParams("https://example.test/{login}?lang={lang}", Uid(Environment.PRODUCTION, 42))) }

        // Exactly one path is expected, so nothing after the track request reaches the server.
        assertEquals(listOf("/authorization/track/"), server.requests)
        // The Result is printed on failure; a success or a different exception type fails the
        // test.
        assertTrue("$result", result.exceptionOrNull() is PassportException)
    }
}
