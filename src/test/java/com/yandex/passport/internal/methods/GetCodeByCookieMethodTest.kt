/*
 * Sends a code-by-cookie request through GetCodeByCookiePerformer to a local SignInServer, once
 * with a cookie string and once with none. Both must fail: the first with the ApiFailureException
 * built from the server's reply, the second without sending anything. The server's recorded paths
 * prove that only one request was made.
 */
package com.yandex.passport.internal.methods

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.CodeByCookieRequestFactory
import com.yandex.passport.data.network.FactoryRequest
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.entities.CookieRequest
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.performer.GetCodeByCookiePerformer
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer
import com.yandex.passport.api.Environment as ApiEnvironment
import com.yandex.passport.common.core.Environment as CoreEnvironment

/** The code-by-cookie method: the page's cookies go to the backend (the stand-in refuses them); none, no request. */
@RunWith(RobolectricTestRunner::class)
class GetCodeByCookieMethodTest {

    /**
     * use closes the server when the test ends; its url is the PRODUCTION backend address and
     * requests lists the paths it got.
     */
    @Test
    fun cookiesReachTheBackendAndItsRefusalIsTheMethodsFailure() = SignInServer().use { server ->
        val dispatchers = CoroutineDispatchers()
        val details = ApplicationDetailsProvider(RuntimeEnvironment.getApplication())
        // Only PRODUCTION is mapped, the environment both requests below use.
        val urls = BaseBackendUrlDispatcher(UrlDispatcher(mapOf(CoreEnvironment.PRODUCTION to server.url)))
        // The request factory builds the by_cookie request whose path is asserted below.
        val request = FactoryRequest(
            dispatchers, OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(EventReporter(NoSink), FeatureFlags(FlagRepository()))),
            CodeByCookieRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(details))
        )
        // Client credentials for PRODUCTION only, matching the URL map.
        val properties = PassportProperties2(mapOf(ApiEnvironment.PRODUCTION to ClientCredentials("client-id", "client-secret")), null)
        val performer = GetCodeByCookiePerformer(request, ExceptionMapper(), MasterCredentialsProvider(properties), EnvironmentDataMapper())

        // With the cookie "Session_id=1" the call goes to the server.
        val refused = performer.perform(GetCodeByCookieMethod(CookieRequest(Environment.PRODUCTION, "https://example.test/", "Session_id=1")))
        // The same request but with null cookies.
        val noCookie = performer.perform(GetCodeByCookieMethod(CookieRequest(Environment.PRODUCTION, "https://example.test/", null)))

        // One path only, so the call without cookies never reached the server.
        assertEquals(listOf("/authorization/code/by_cookie/"), server.requests)
        // The server's reply comes back as an ApiFailureException; the message argument shows the
        // actual exception if the check fails.
        assertTrue("${refused.exceptionOrNull()}", refused.exceptionOrNull() is ApiFailureException)
        // The call without cookies fails too, without a request.
        assertTrue(noCookie.isFailure)
    }

    /**
     * A sink that drops every report, for the reporter chain in the request.
     */
    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }
}
