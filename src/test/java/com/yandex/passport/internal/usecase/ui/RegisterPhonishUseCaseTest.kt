/*
 * Builds the phonish registration use case from real network classes aimed at a local
 * SignInServer, runs it once for a track, and checks what comes back. TrackParams go into
 * RegisterPhonishUseCase, which sends them through a ResponseTransformRequest. That request's
 * RemoteCommandService decodes the body as either a RegisterPhonishResult or an ErrorResponse,
 * while the server records each request path. The test expects exactly one call, to the phonish
 * register path, and a failed Result that holds a PassportException.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.RegisterPhonishResult
import com.yandex.passport.data.network.ResponseTransformRequest
import com.yandex.passport.data.network.ResponseTransformRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import response.RemoteCommandService
import stub.passport.SignInServer

/** A phone-number account is registered for a track; the backend's refusal builds no account bundle. */
@RunWith(RobolectricTestRunner::class)
class RegisterPhonishUseCaseTest {

    @Test
    fun refusalIsTheLibrarysErrorAndNoBundle() = SignInServer().use { server ->
        val dispatchers = CoroutineDispatchers()
        // OkHttp calls run on the io dispatcher of the same CoroutineDispatchers that the request
        // and the use case also get.
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // Only PRODUCTION is mapped to the server's url, which is why the TrackParams below name
        // PRODUCTION.
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        // The sink drops every report, so reporting leaves nothing to check; the test looks only
        // at request paths and the Result.
        val reporter = BackendReporter(SocialFlagReporter(EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) = Unit
            override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
        }), FeatureFlags(FlagRepository())))
        // Two serializers decode the answer: the success body as RegisterPhonishResult and the
        // error body as ErrorResponse.
        val request = ResponseTransformRequest<com.yandex.passport.data.network.ResponseTransformRequestParams, RegisterPhonishResult>(
            dispatchers, okHttp, reporter,
            RemoteCommandService(RegisterPhonishResult.serializer(), ErrorResponse.serializer()),
            ResponseTransformRequestFactory(urls, CommonBackendQuery(ApplicationDetailsProvider(RuntimeEnvironment.getApplication())))
        )
        // The environment mapper and the Json-backed user info mapper are handed in for the use
        // case's own mapping.
        val useCase = RegisterPhonishUseCase(dispatchers, request, EnvironmentDataMapper(), UserInfoMapper(Json))

        // The use case is a suspend call; runBlocking holds the test thread until its Result is
        // back.
        val result = runBlocking { useCase(TrackParams(Environment.PRODUCTION, "track", "client-id")) }

        // Exact list equality: one request to the register path and no other call to the server.
        assertEquals(listOf("/1/bundle/phonish/register/"), server.requests)
        // The Result is printed as the failure message; a success or any other exception type
        // fails the test.
        assertTrue("$result", result.exceptionOrNull() is PassportException)
    }
}
