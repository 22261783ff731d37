/*
 * Builds a BadgesFetcher over a TransformingRequest aimed at a local SignInServer and checks when
 * it asks the backend. Both the request's reporter and the fetcher's JSON reporter write into one
 * sink that keeps report names in order. With a fresh BadgesStorage and no saved timestamp,
 * handleEvent asks the badges config endpoint once, reports that an update is allowed and then
 * that loading failed, and writes no cache file. Once a timestamp is saved first, handleEvent asks
 * nothing and reports no load error.
 */
package com.yandex.passport.internal.badges

import app.network.mapper.ApiResultAdapter
import com.yandex.passport.common.Clock
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.TransformingRequest
import com.yandex.passport.data.network.TransformingRequestFactory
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
import com.yandex.passport.internal.report.reporters.JsonReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer

/** The badges' fetch: a stale cache asks the backend, whose refusal is reported and leaves the cache; a fresh one asks nothing. */
@RunWith(RobolectricTestRunner::class)
class BadgesFetcherTest {

    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test.
     */
    private val events = mutableListOf<String>()
    /**
     * Both report methods keep only the name; parameters are dropped.
     */
    private val sink = object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) { events += reportName }
        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) { events += reportName }
    }

    /**
     * The storage and dispatchers come from the test, so the test can inspect the same storage the
     * fetcher used.
     */
    private fun fetcher(server: SignInServer, storage: BadgesStorage, dispatchers: CoroutineDispatchers): BadgesFetcher {
        val context = RuntimeEnvironment.getApplication()
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val urls = BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url)))
        val request = TransformingRequest(
            dispatchers, okHttp, BackendReporter(SocialFlagReporter(EventReporter(sink), FeatureFlags(FlagRepository()))),
            ApiResultAdapter(4),
            TransformingRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(ApplicationDetailsProvider(context))),
        )
        // The fetcher reports through the same sink as the request, so all names land in one
        // ordered list.
        return BadgesFetcher(dispatchers, storage, request, JsonReporter(EventReporter(sink)), EnvironmentDataMapper())
    }

    @Test
    fun staleCacheAsksTheBackendAndReportsItsRefusal() = SignInServer().use { server ->
        val dispatchers = CoroutineDispatchers()
        // A real Clock: the storage sees the current time.
        val storage = BadgesStorage(RuntimeEnvironment.getApplication(), dispatchers, Clock(), JsonReporter(EventReporter(sink)))

        runBlocking { fetcher(server, storage, dispatchers).handleEvent(Environment.PRODUCTION) }

        assertEquals(listOf("/1/badges/config/"), server.requests)
        // Filtering on the prefix drops the request reporter's own entries; the order of the two
        // names is part of the check.
        assertEquals(listOf("badges.allow_update_cache", "badges.load_config_error"), events.filter { it.startsWith("badges.") })
        // The refused fetch writes no cache file.
        assertEquals(false, storage.file.exists())
    }

    @Test
    fun freshCacheAsksNothing() = SignInServer().use { server ->
        val dispatchers = CoroutineDispatchers()
        val storage = BadgesStorage(RuntimeEnvironment.getApplication(), dispatchers, Clock(), JsonReporter(EventReporter(sink)))
        // With a timestamp saved just now the cache counts as fresh, which the empty request list
        // below confirms.
        saveBadgesTimestamp(storage, "{}")

        runBlocking { fetcher(server, storage, dispatchers).handleEvent(Environment.PRODUCTION) }

        assertEquals(emptyList<String>(), server.requests)
        assertEquals(false, "badges.load_config_error" in events)
    }
}
