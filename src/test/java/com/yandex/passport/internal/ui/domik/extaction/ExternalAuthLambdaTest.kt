/*
 * Builds ExternalActionViewModel with no application component. Its dependencies are created by
 * hand: a report sink that discards everything, a database over the Robolectric context, a
 * user-info use case with no overrides, a fixed English UI language and client credentials for
 * PRODUCTION. The cookie token request goes to a local SignInServer. The cookie sign-in lambda
 * runs inside runBlocking, and the main looper is then idled so posted updates land before the
 * checks. The recorded request paths, the view model's progress and error values and the router's
 * success event are checked.
 */
package com.yandex.passport.internal.ui.domik.extaction

import android.accounts.AccountManager
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.TokenRequestParams
import com.yandex.passport.data.network.UserInfoResponse
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.token.MasterTokenByCookieRequest
import com.yandex.passport.data.network.token.MasterTokenByCookieRequestFactory
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.AuthSdkReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.entities.CookieRequest
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.report.T6_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer
import java.util.Locale
import com.yandex.passport.api.Environment as ApiEnvironment

/** The external action's cookie sign-in: the backend stand-in refuses the cookies; progress goes off, the error shows and no sign-in result is posted. */
@RunWith(RobolectricTestRunner::class)
class ExternalAuthLambdaTest {

    /**
     * The Robolectric application, used only as a context; this test never calls its onCreate.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One dispatcher set shared by every use case and request below.
     */
    private val dispatchers = CoroutineDispatchersImpl()
    /**
     * Feature flags over their own FlagRepository; the database and encryptor below get separate
     * repository instances.
     */
    private val flags = FeatureFlags(FlagRepository())
    /**
     * Both report methods do nothing, so reporting has no effect on the outcome.
     */
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })

    @Test
    fun refusedCookiesShowTheError() = SignInServer().use { server ->
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // Only PRODUCTION is mapped; the cookie request and the client credentials use PRODUCTION
        // as well.
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        // One key provider is shared by the secret encryptor and the cookie cipher inside the
        // database helper.
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, flags))
        val database = DatabaseHelper(context, SecretEncryptor(FlagRepository(), EncryptReporter(reporter), keys), CookieCipher(keys), AccountMapper(), FlagRepository())
        // Anonymous subclass with no overrides, running on the Unconfined dispatcher.
        val userInfo = object : UseCase<TokenRequestParams, UserInfoResponse>(Dispatchers.Unconfined) {}
        // Fixed English locale and "en" language, so language-dependent inputs stay constant.
        val language = object : UiLanguageProvider {
            override fun getLocale(): Locale = Locale.ENGLISH
            override fun getUiLanguage(): String = "en"
        }
        // Credentials are given for PRODUCTION only, which matches the cookie request's
        // environment.
        val properties = PassportProperties2(mapOf(ApiEnvironment.PRODUCTION to ClientCredentials("client-id", "client-secret")), null)
        // Kept in a local so the final check reads the commonViewModel of the same router the view
        // model got.
        val router = DomikRouter()
        // The cookie use case holds the master-token-by-cookie request and the fetch-and-save
        // account use case; this view model is the one the lambda below acts on.
        val viewModel = ExternalActionViewModel(
            AuthByCookieUseCase(
                dispatchers, CheckLocationIdUseCase(dispatchers),
                FetchAndSaveModernAccountUseCase(
                    dispatchers,
                    GetMegaUserInfoUseCase(dispatchers, GetAllUserInfoUseCase(dispatchers, userInfo), AuthSdkReporter(reporter), database, language),
                    AccountsSaver(AndroidAccountManagerHelper(AccountManager.get(context)))
                ),
                MasterTokenByCookieRequest(
                    dispatchers, okHttp, BackendReporter(SocialFlagReporter(reporter, flags)),
                    MasterTokenByCookieRequestFactory(urls, CommonBackendQuery(ApplicationDetailsProvider(context)))
                ),
                MasterCredentialsProvider(properties), EnvironmentDataMapper()
            ),
            com.yandex.passport.internal.analytics.EventReporter(AnalyticsTrackerWrapper(T6_2.b(context))),
            router, dispatchers, AnalyticsTracker()
        )

        // runBlocking waits until the suspending lambda returns. The lambda gets the view model, a
        // PRODUCTION cookie request with its return URL and cookie string, and null.
        runBlocking {
            ExternalAuthLambda(viewModel, CookieRequest(com.yandex.passport.api.impl.Environment.PRODUCTION, "https://passport.example.test/done", "Session_id=abc"), null)()
        }
        // Runs main-thread work the sign-in posted, so the live values below are current.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        // The token-by-cookie path is the only request, so no later call reached the server after
        // the refusal.
        assertEquals(listOf("/1/token/"), server.requests)
        // False rather than null: progress was set and ended off.
        assertEquals(false, viewModel.showProgressData.value)
        // The error event's cause is the PassportException raised for the refused cookies; the
        // message shows the actual value if the check fails.
        assertTrue("${viewModel.errorCodeEvent.value}", viewModel.errorCodeEvent.value?.cause is PassportException)
        // No success reached the router, so no sign-in result was posted.
        assertNull(router.commonViewModel.successEvent.value)
    }
}
