package com.yandex.passport.internal.usecase.ui

import app.network.mapper.ApiResultAdapter
import com.bumptech.glide.c_2
import com.yandex.passport.api.Environment as ApiEnvironment
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.AuthSessionRequest
import com.yandex.passport.data.network.AuthSessionRequestFactory
import com.yandex.passport.data.network.CodeStatusResult
import com.yandex.passport.data.network.ResponseRequest
import com.yandex.passport.data.network.ResponseRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikTrack
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer

/**
 * The domik's phone and relogin steps against the backend stand-in, which knows no account: each
 * use case's request reaches it, and its refusal comes back as the screen's error.
 */
@RunWith(RobolectricTestRunner::class)
class DomikUseCasesTest {

    private val dispatchers = CoroutineDispatchers()

    @Test
    fun smsRequestedForTheTrackIsRefused() = SignInServer().use { server ->
        val events = mutableListOf<Any?>()
        val params = SmsAuthParams(
            AuthTrack(properties(phone = "+70000000000"), "track"), true,
            { _, answer -> events += answer }, { events += it }, { events += it }, { events += it },
        )

        runBlocking { RequestSmsUseCase(dispatchers, sendSmsCode(server)).runOnDispatcher(params) }

        assertEquals(listOf("/1/bundle/phone/confirm/submit/"), server.requests)
        assertEquals(true, events[0])
        assertEquals(false, events[1])
        assertRefused(events.drop(2).single())
    }

    @Test
    fun reloginTrackIsRefused() = SignInServer().use { server ->
        val credentials = PassportProperties2(mapOf(ApiEnvironment.PRODUCTION to ClientCredentials("id", "secret")), null)
        val authSession = AuthSessionRequest(
            dispatchers, okHttp, backendReporter, AuthSessionRequestFactory(baseUrls(server), query), c_2(7)
        )
        val useCase = StartAuthorizationUseCase(dispatchers, credentials, authSession)

        val outcome = runBlocking {
            useCase.runOnDispatcher(AuthTrack(properties(login = "user"), null))
            useCase.flow.first()
        }

        assertEquals(listOf("/1/bundle/auth/password/submit/"), server.requests)
        assertRefused(outcome)
    }

    @Test
    fun registrationNumberGoesOnTheTrack() = SignInServer().use { server ->
        var outcome: Pair<DomikTrack, Result<CodeStatusResult>>? = null
        val params = RegTrackParams(DomikTrack(properties(), "track"), "+70000000001") { track, answer ->
            outcome = track to answer
        }

        runBlocking { StartRegistrationUseCase(dispatchers, sendSmsCode(server)).runOnDispatcher(params) }

        assertEquals(listOf("/1/bundle/phone/confirm/submit/"), server.requests)
        assertEquals("+70000000001", outcome!!.first.properties.phoneNumber)
        assertTrue("${outcome!!.second}", outcome!!.second.exceptionOrNull() is PassportException)
    }

    private fun assertRefused(outcome: Any?) {
        assertTrue("$outcome", outcome is ErrorWithCause && outcome.cause is PassportException)
        assertEquals("[account.not_signed_in]", (outcome as ErrorWithCause).message)
    }

    private fun properties(login: String? = null, phone: String? = null): LoginProperties = PropertiesBuilder().apply {
        setFilter(AccountFilter(Environment.PRODUCTION, null, Partitions(emptyList())))
        identifier = login
        phoneNumber = phone
    }.build()

    private fun sendSmsCode(server: SignInServer): SendSmsCodeUseCase {
        val app = RuntimeEnvironment.getApplication()
        val request = ResponseRequest(dispatchers, okHttp, backendReporter, ApiResultAdapter(2), ResponseRequestFactory(baseUrls(server), query))
        return SendSmsCodeUseCase(dispatchers, request, ApplicationDetailsProvider(app), EnvironmentDataMapper())
    }

    private fun baseUrls(server: SignInServer) =
        BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(com.yandex.passport.common.core.Environment.PRODUCTION to server.url))))

    private val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))

    private val backendReporter = BackendReporter(SocialFlagReporter(EventReporter(NoSink), FeatureFlags(FlagRepository())))

    private val query get() = CommonBackendQuery(ApplicationDetailsProvider(RuntimeEnvironment.getApplication()))

    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit

        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }
}
