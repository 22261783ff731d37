/*
 * Runs a CookieByTokenRequest against a local SignInServer mapped as the production backend and
 * checks what its refusal leaves behind. The test first records a source for "token" in an
 * AccountSourceStore and then runs the request with that same store, so the store's state
 * afterwards shows what the request did to it. The request must hit the server exactly once, fail
 * with a PassportException, and leave the source recorded. Reports go to NoSink, so reporting has
 * no visible effect on the outcome.
 */
package com.yandex.passport.data.network

import P1.d_2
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
import com.yandex.passport.internal.network.AccountSourceStore
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.ScreenFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer

/**
 * A master-token request on the tombstone-aware base reaches the backend stand-in; its refusal
 * comes back as the library's error and leaves the token's recorded source in place.
 */
@RunWith(RobolectricTestRunner::class)
class CookieByTokenRequestTest {

    @Test
    fun refusalKeepsTheTokensSource() = SignInServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = CoroutineDispatchers()
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // Only PRODUCTION is mapped to the server, so the request parameters must name PRODUCTION
        // to reach it.
        val urls = BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url)))
        val details = ApplicationDetailsProvider(app)
        val reporter = ScreenFlagReporter(EventReporter(NoSink), FeatureFlags(FlagRepository()))
        // This store is handed to the request below, so a later look at it sees any change the
        // request made.
        val sources = AccountSourceStore(DataStoreManager(d_2()), details, reporter)
        val request = CookieByTokenRequest(
            dispatchers, okHttp, BackendReporter(SocialFlagReporter(EventReporter(NoSink), FeatureFlags(FlagRepository()))),
            CookieByTokenRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(details)),
            sources
        )

        // Both calls share one runBlocking so the source is recorded before the request starts.
        val result = runBlocking {
            sources.recordSource("token", "test")
            request.runOnDispatcher(HostParams(Environment.PRODUCTION, 1L, "token", "example.test"))
        }

        // Exactly one request: the refusal is not retried.
        assertEquals(1, server.requests.size)
        val error = result.exceptionOrNull()
        // The error text is the failure message, which also shows null if the result succeeded.
        assertTrue("$error", error is PassportException)
        // The recorded source survives the refusal.
        assertFalse(runBlocking { sources.isSourceMissing("token") })
    }

    /**
     * Discards every report, so the reporters built on it need no real sink.
     */
    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit

        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }
}
