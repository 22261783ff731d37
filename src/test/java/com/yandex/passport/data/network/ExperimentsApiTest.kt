/*
 * Sends the experiments request for PRODUCTION through ExperimentsApi to a local SignInServer and
 * checks the path it asks and the error it returns. The request is built from an OkHttp use case
 * over a plain client, a URL dispatcher that maps only PRODUCTION to the server, and an
 * ExperimentsRequestFactory that joins that base URL with the common backend query. The server's
 * answer comes back as a failed result holding a PassportException.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer

/** The experiments request reaches the backend stand-in, and its answer comes back as the library's error. */
@RunWith(RobolectricTestRunner::class)
class ExperimentsApiTest {

    @Test
    fun experimentsAreAskedOfTheEnvironmentsBackend() = SignInServer().use { server ->
        val dispatchers = CoroutineDispatchers()
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // Only PRODUCTION is mapped, so the parameters below must use PRODUCTION for the request
        // to reach this server.
        val urls = BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url)))
        val details = ApplicationDetailsProvider(RuntimeEnvironment.getApplication())
        val api = ExperimentsApi(
            dispatchers, okHttp, BackendReporter(SocialFlagReporter(EventReporter(NoSink), FeatureFlags(FlagRepository()))),
            ExperimentsRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(details))
        )

        // runOnDispatcher returns a result instead of throwing, so the failure is read from it
        // below.
        val result = runBlocking { api.runOnDispatcher(EnvironmentParams(Environment.PRODUCTION)) }

        // The server records request paths only; exactly one, to the experiments endpoint.
        assertEquals(listOf("/1/experiments/"), server.requests)
        val error = result.exceptionOrNull()
        // The error is put into the failure message so that a wrong type, or null from a success,
        // shows in the report.
        assertTrue("$error", error is PassportException)
    }

    /**
     * Discards every report, so the reporting chain needs no real sink.
     */
    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit

        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }
}
