/*
 * Builds CallSmsCodeViewModel by hand on top of the process-global component that application
 * startup creates, with its request factories resolving PRODUCTION to a local SignInServer. The
 * test sets a system property and a static flag, starts the application, then calls
 * processSuccessSms on a PRODUCTION track through a ChooserCallback. It polls with sleep and
 * looper idles until an error appears or ten seconds pass. The server's recorded paths, the error
 * type and the final progress value are then checked. The property and flag are cleared in finally
 * so later tests start without them.
 */
package com.yandex.passport.internal.ui.domik.call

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
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserCallback
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.RegRouter
import com.yandex.passport.internal.usecase.ui.EbsStateType
import com.yandex.passport.internal.usecase.ui.SendSmsCodeUseCase
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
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
 * The call-code step's view model: a verified code (the verification's continuation, `ChooserCallback`
 * kind 7) signs the track's number in; the backend stand-in refuses it, and the registered sign-in's
 * progress and error become the step's own.
 */
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class CallSmsCodeViewModelTest {

    @Test
    fun verifiedCodeSignsInAndTheRefusalIsTheStepsError() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        InternalProvider.e = true
        try {
            // Must come after the flag and property are set; viewModel() then reads the login
            // controller, properties and reporters from the component this start creates.
            RuntimeEnvironment.getApplication().onCreate()
            // Built after onCreate, because the helper fetches the process-global component.
            val viewModel = viewModel(server)
            val track = DomikTrack(PropertiesBuilder().apply {
                setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList())))
            }.build(), "track-1")

            // Invoking the callback with the track runs processSuccessSms on the view model; the
            // arguments name that method and its signature, and the sign-in goes on off the test
            // thread, hence the polling.
            ChooserCallback(1, viewModel, CallSmsCodeViewModel::class.java, "processSuccessSms",
                "processSuccessSms(Lcom/yandex/passport/internal/ui/domik/RegTrack;)V", 0, 7).invoke(track)
            // Ten-second limit; the loop stops at the first non-null error or at the deadline, and
            // on timeout the assertions below report the null.
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.errorEvent.value == null && System.currentTimeMillis() < deadline) {
                // The sleep lets background requests progress, and the idle runs posted
                // main-thread callbacks that update the live values.
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // Exactly one recorded path, so nothing else was requested after the refusal.
            assertEquals(listOf("/1/bundle/mobile/auth/sms_code/"), server.requests)
            // The message shows the actual value if the type check fails.
            assertTrue("${viewModel.errorEvent.value}", viewModel.errorEvent.value is ErrorWithCause)
            // Compared with false rather than null: the progress value was set and ended off.
            assertEquals(false, viewModel.progressEvent.value)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /**
     * Every request factory built here shares one URL provider, one query builder, one OkHttp use
     * case and one backend reporter. The account-related parts come from the app's process
     * component.
     */
    private fun viewModel(server: SignInServer): CallSmsCodeViewModel {
        val component = PassportDi.getPassportProcessGlobalComponent()
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = CoroutineDispatchers()
        // Only PRODUCTION is mapped, which matches the environment of the track's filter.
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        val query = CommonBackendQuery(ApplicationDetailsProvider(app))
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val backendReporter = BackendReporter(SocialFlagReporter(component.eventReporter, FeatureFlags(component.flagRepository)))
        val request = ResponseRequest(dispatchers, okHttp, backendReporter, ApiResultAdapter(2), ResponseRequestFactory(urls, query))
        // Combines the process component's credentials map, properties and login controller with a
        // phonish-registration use case that uses the same URLs and HTTP stack.
        val helper = PhoneAuthHelper(component.loginController.clientAndCredentialsMap, component.properties,
            component.loginController, com.yandex.passport.internal.usecase.ui.RegisterPhonishUseCase(dispatchers,
                com.yandex.passport.data.network.ResponseTransformRequest(dispatchers, okHttp, backendReporter,
                    com.yandex.passport.common.core.IntentFactory(1),
                    com.yandex.passport.data.network.ResponseTransformRequestFactory(urls, query)),
                EnvironmentDataMapper(), com.yandex.passport.data.mapper.UserInfoMapper(kotlinx.serialization.json.Json.Default)))
        // Arguments are positional and must follow the constructor's order; the EbsStateType wraps
        // a SendSmsCodeUseCase over the ResponseRequest built above.
        return CallSmsCodeViewModel(
            helper,
            BackendRequest(dispatchers, okHttp, backendReporter, com.bumptech.glide.a_2(6), BiometricRequestFactory(urls, query)),
            DomikRouter(),
            EnvironmentDataMapper(),
            RegRouter(CommonViewModel()),
            AnalyticsTracker(),
            EbsStateType(dispatchers, SendSmsCodeUseCase(dispatchers, request, ApplicationDetailsProvider(app), EnvironmentDataMapper())),
        )
    }
}
