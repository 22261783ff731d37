/*
 * Builds SmsViewModel by hand on top of the process-global component created at application start,
 * with every request factory resolving PRODUCTION to a local SignInServer. The test sets a system
 * property and a static flag, starts the application, passes a PRODUCTION track to processTrack
 * and polls until an error appears or ten seconds pass. It then checks the single recorded
 * request, the error type, the final progress value and the router's empty success event. The
 * router and properties are made in the test so the same instances serve the view model and the
 * assertions. The property and flag are cleared in finally.
 */
package com.yandex.passport.internal.ui.domik.sms

import android.os.Looper
import app.network.mapper.ApiResultAdapter
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.data.network.BiometricRequestFactory
import com.yandex.passport.data.network.ResponseRequest
import com.yandex.passport.data.network.ResponseRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.analytics.AnalyticsTracker
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.helper.PhoneAuthHelper
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.usecase.ui.RequestSmsUseCase
import com.yandex.passport.internal.usecase.ui.SendSmsCodeUseCase
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

/**
 * The sms step's view model: a confirmed track signs its number in on the legacy task pool (the
 * login interaction, whose success is `LogoutSheetLambda` kind 1); the backend stand-in refuses it,
 * so the step shows the error, its progress goes off and no sign-in result is posted.
 */
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SmsViewModelTest {

    @Test
    fun confirmedTrackSignsInAndTheRefusalIsTheStepsError() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        // Set before onCreate so startup sees it; reset in finally.
        InternalProvider.e = true
        try {
            // Creates the process-global component that viewModel() reads the login controller,
            // reporters and accounts retriever from.
            RuntimeEnvironment.getApplication().onCreate()
            // Passed to the view model and read in the last assertion, so both use the same
            // commonViewModel.
            val router = DomikRouter()
            // One PRODUCTION-filtered properties object serves both the view model and the track.
            val properties = PropertiesBuilder().apply {
                setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList())))
            }.build()
            val viewModel = viewModel(server, router, properties)

            // Returns while the sign-in goes on off the test thread; the loop below waits for its
            // result.
            viewModel.processTrack(DomikTrack(properties, "track-1"))
            // Ten-second limit; the loop stops at the first non-null error or at the deadline.
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.errorEvent.value == null && System.currentTimeMillis() < deadline) {
                // The sleep lets background work progress, and the idle runs posted main-thread
                // callbacks that set the live values.
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // One recorded path: the sms-code sign-in was the only request the server saw.
            assertEquals(listOf("/1/bundle/mobile/auth/sms_code/"), server.requests)
            // The message shows the actual value if the type check fails.
            assertTrue("${viewModel.errorEvent.value}", viewModel.errorEvent.value is ErrorWithCause)
            // False rather than null: progress was set and ended off.
            assertEquals(false, viewModel.progressEvent.value)
            // Null because the refusal kept the sign-in from posting a success to the router.
            assertNull(router.commonViewModel.successEvent.value)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /**
     * The request factories share one URL provider, query builder, OkHttp use case and backend
     * reporter; the helper, analytics reporter, flags and accounts retriever come from the process
     * component.
     */
    private fun viewModel(server: SignInServer, router: DomikRouter, properties: com.yandex.passport.internal.properties.LoginProperties): SmsViewModel {
        val component = PassportDi.getPassportProcessGlobalComponent()
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = CoroutineDispatchers()
        // Only PRODUCTION is mapped, which matches the filter in the test's properties.
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        val query = CommonBackendQuery(ApplicationDetailsProvider(app))
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val backendReporter = BackendReporter(SocialFlagReporter(component.eventReporter, FeatureFlags(component.flagRepository)))
        // Used only by the SendSmsCodeUseCase inside RequestSmsUseCase below.
        val request = ResponseRequest(dispatchers, okHttp, backendReporter, ApiResultAdapter(2), ResponseRequestFactory(urls, query))
        // Combines the process component's credentials map, properties and login controller with a
        // phonish-registration use case over the same URLs and HTTP stack.
        val helper = PhoneAuthHelper(component.loginController.clientAndCredentialsMap, component.properties,
            component.loginController, com.yandex.passport.internal.usecase.ui.RegisterPhonishUseCase(dispatchers,
                com.yandex.passport.data.network.ResponseTransformRequest(dispatchers, okHttp, backendReporter,
                    com.yandex.passport.common.core.IntentFactory(1),
                    com.yandex.passport.data.network.ResponseTransformRequestFactory(urls, query)),
                EnvironmentDataMapper(), com.yandex.passport.data.mapper.UserInfoMapper(kotlinx.serialization.json.Json.Default)))
        // Arguments are positional and must follow the constructor's order; the router and
        // properties are the test's own instances.
        return SmsViewModel(
            helper,
            component.analyticsReporter,
            router,
            BackendRequest(dispatchers, okHttp, backendReporter, com.bumptech.glide.a_2(6), BiometricRequestFactory(urls, query)),
            EnvironmentDataMapper(),
            AnalyticsTracker(),
            RequestSmsUseCase(dispatchers, SendSmsCodeUseCase(dispatchers, request, ApplicationDetailsProvider(app), EnvironmentDataMapper())),
            RegRouter(CommonViewModel()),
            UidEventReporter(component.eventReporter, FeatureFlags(component.flagRepository)),
            properties,
            component.accountsRetriever,
        )
    }
}
