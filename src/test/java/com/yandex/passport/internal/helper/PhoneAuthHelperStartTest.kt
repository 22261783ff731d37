/*
 * Starts the host application on StartRunner so that the process-global component exists, then
 * builds a PhoneAuthHelper from that component's login controller and properties. Its phonish
 * registration use case is wired by hand to a local SignInServer. Every call is expected to fail,
 * and the server's request count shows which calls reached it: the two direct calls do, the
 * environment without a client does not, and the login interaction adds one more. The backend URL
 * property and InternalProvider.e are set before the application starts and reset in finally, so
 * later tests run without them.
 */
package com.yandex.passport.internal.helper

import android.os.Looper
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.interaction.LoginErrorInteraction
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.exceptions.ErrorWithTrackIdException
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.network.ResponseTransformRequest
import com.yandex.passport.data.network.ResponseTransformRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.usecase.ui.RegisterPhonishUseCase
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The domik's sms-code sign-in and phonish registration (PhoneAuthHelper) on the library's process
// component: the backend stand-in knows no account and refuses both; an environment where the host
// registered no client asks it nothing.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class PhoneAuthHelperStartTest {

    /**
     * use closes the SignInServer when the test ends, whether it passes or throws.
     */
    @Test
    fun smsSignInAndPhonishRegistrationAreRefused() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        InternalProvider.e = true
        try {
            RuntimeEnvironment.getApplication().onCreate()
            val component = PassportDi.getPassportProcessGlobalComponent()
            // clientAndCredentialsMap decides which environments have a client; TEAM_TESTING, used
            // further down, is expected to have none.
            val helper = PhoneAuthHelper(component.loginController.clientAndCredentialsMap, component.properties,
                component.loginController, registerPhonish(server, component.eventReporter, component.flagRepository))

            // runCatching keeps the exception so its type and fields can be checked; the refused
            // sms request must still carry the caller's track id.
            val sms = runCatching { helper.sendSmsCode(Environment.PRODUCTION, "track-1") }.exceptionOrNull()
            assertEquals("track-1", (sms as ErrorWithTrackIdException).trackId)
            val phonish = runCatching { helper.registerPhonish(Environment.PRODUCTION, "track-2", "Name") }.exceptionOrNull()
            assertTrue("$phonish", phonish is PassportException)
            // One request for each call: the sms code and the phonish registration.
            assertEquals(2, server.requests.size)

            val noClient = runCatching { helper.sendSmsCode(Environment.TEAM_TESTING, "track-3") }.exceptionOrNull()
            assertTrue("$noClient", noClient is ApiFailureException)
            // Still two: with no client for the environment, the call fails before any request is
            // sent.
            assertEquals(2, server.requests.size)

            // The sms step's login: the refusal ends in the step's error, the progress cleared, no continuation.
            var continued = false
            // The lambda runs only as the continuation after a successful login; setting continued
            // lets the test prove it never ran.
            val login = LoginErrorInteraction(helper, ErrorMapper()) { _: Any, _: Any -> continued = true }
            // Progress is set to true first, so the false read after the login proves that the
            // interaction cleared it.
            login.showProgressData.postValue(true)
            // The filter's environment is PRODUCTION, the only one mapped to the server, and
            // "track-4" is the track id sent.
            login.loginByPhoneNumber(DomikTrack(PropertiesBuilder().apply {
                setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList())))
            }.build(), "track-4"))
            // Draining the main looper runs the posted LiveData updates, and anything the
            // interaction queued there, before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            // The interaction's sms request is the third to reach the server.
            assertEquals(3, server.requests.size)
            assertEquals(false, login.showProgressData.value)
            assertFalse(continued)
            assertTrue("${login.uiState.value}", login.uiState.value is ErrorWithCause)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /**
     * Builds RegisterPhonishUseCase so that its requests go to the server: only PRODUCTION maps to
     * server.url, with a fresh OkHttpClient and default dispatchers.
     */
    private fun registerPhonish(server: SignInServer, events: com.yandex.passport.internal.report.EventReporter,
                                flags: com.yandex.passport.internal.flags.FlagRepository): RegisterPhonishUseCase {
        val dispatchers = CoroutineDispatchers()
        val baseUrls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        val request = ResponseTransformRequest<com.yandex.passport.data.network.ResponseTransformRequestParams, com.yandex.passport.data.network.RegisterPhonishResult>(
            dispatchers, OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(events, FeatureFlags(flags))), IntentFactory(1),
            ResponseTransformRequestFactory(baseUrls, CommonBackendQuery(ApplicationDetailsProvider(RuntimeEnvironment.getApplication()))),
        )
        return RegisterPhonishUseCase(dispatchers, request, EnvironmentDataMapper(), UserInfoMapper(Json.Default))
    }
}
