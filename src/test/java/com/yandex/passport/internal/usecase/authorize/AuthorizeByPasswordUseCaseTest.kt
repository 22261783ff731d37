/*
 * Signs in with a login and password on an existing track through AuthorizeByPasswordUseCase,
 * pointed at a local SignInServer. It checks both what reaches the server and whether an account
 * is saved. The useCase helper builds the whole graph for one server: an ApiRequest2 for the
 * password data, a SaveAccountUseCase that saves through the Android AccountManager and the
 * database, and properties with credentials for production only. One test expects a backend
 * refusal with no saved account. The other expects a failure before any request for an environment
 * without credentials.
 */
package com.yandex.passport.internal.usecase.authorize

import accounts.AccountTypeHolder
import android.accounts.AccountManager
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.models.AuthorizationResultData
import com.yandex.passport.data.network.ApiRequest2
import com.yandex.passport.data.network.AuthorizationResultTransformer
import com.yandex.passport.data.network.ByPasswordRequestData
import com.yandex.passport.data.network.SomeRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.network.mappers.AuthorizationResultDataMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer
import com.yandex.passport.api.Environment as ApiEnvironment

/** The sign-in by login and password on a track: the backend stand-in refuses it, and no account is saved. */
@RunWith(RobolectricTestRunner::class)
class AuthorizeByPasswordUseCaseTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * CoroutineDispatchersImpl supplies the io dispatcher for the OkHttp use case and the
     * dispatchers the use cases run on.
     */
    private val dispatchers = CoroutineDispatchersImpl()
    /**
     * These feature flags sit over their own FlagRepository, and the database below gets separate
     * fresh repositories.
     */
    private val flags = FeatureFlags(FlagRepository())
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })

    /**
     * Builds a fresh graph per call, so each test's requests go only to its own server.
     */
    private fun useCase(server: SignInServer): AuthorizeByPasswordUseCase {
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        // Typed by the password request data and the authorization result, and built with a
        // transformer and a URL factory over the server's base URL and the common query.
        val request = ApiRequest2<ByPasswordRequestData, AuthorizationResultData>(
            dispatchers, okHttp, BackendReporter(SocialFlagReporter(reporter, flags)), AuthorizationResultTransformer(),
            SomeRequestFactory(urls, CommonBackendQuery(ApplicationDetailsProvider(context)))
        )
        // This key provider feeds both the encryptor and the cookie cipher of the database.
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, flags))
        val database = DatabaseHelper(context, SecretEncryptor(FlagRepository(), EncryptReporter(reporter), keys), CookieCipher(keys), AccountMapper(), FlagRepository())
        // Saves through the AccountManager that the first test counts, so a saved account would
        // show up there.
        val save = SaveAccountUseCase(dispatchers, AccountsSaver(AndroidAccountManagerHelper(AccountManager.get(context))), database, PlaceReporter(reporter, flags))
        // Only PRODUCTION has credentials, and the TESTING test relies on that.
        val properties = PassportProperties2(mapOf(ApiEnvironment.PRODUCTION to ClientCredentials("client-id", "client-secret")), null)
        return AuthorizeByPasswordUseCase(
            dispatchers, save, request, ExternalAnalyticsReporter(reporter, flags), properties,
            EnvironmentDataMapper(), AuthorizationResultDataMapper(UserInfoMapper(Json))
        )
    }

    @Test
    fun refusedPasswordSavesNoAccount() = SignInServer().use { server ->
        val result = runBlocking {
            // Track "track", login "user" and password "secret" on PRODUCTION, which has both
            // credentials and a server URL.
            useCase(server).runOnDispatcher(AuthorizeRequest(Environment.PRODUCTION, "track", "user", "secret", AnalyticsFromValue.UNKNOWN))
        }

        // Exactly one call, to the password commit path.
        assertEquals(listOf("/1/bundle/auth/password/commit/"), server.requests)
        assertTrue("$result", result.exceptionOrNull() is PassportException)
        // No account of the library's account type exists after the refusal.
        assertEquals(0, AccountManager.get(context).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)
    }

    @Test
    fun environmentWithoutCredentialsSendsNothing() = SignInServer().use { server ->
        val result = runBlocking {
            // TESTING has neither credentials nor a URL mapping here.
            useCase(server).runOnDispatcher(AuthorizeRequest(Environment.TESTING, "track", "user", "secret", AnalyticsFromValue.UNKNOWN))
        }

        // The error is an ApiFailureException, not a PassportException, and the empty request list
        // shows the failure comes before any network call.
        assertTrue("$result", result.exceptionOrNull() is ApiFailureException)
        assertEquals(emptyList<String>(), server.requests)
    }
}
