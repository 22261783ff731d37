/*
 * Builds the sms sign-in step inside a DomikActivity made by hand, whose component hands out a
 * view model wired to a local SignInServer. Each test then works the step's resend button or its
 * countdown. onStep fixes the setup order: flag on, application onCreate, then theme and component
 * on the activity before setup, then the fragment committed into the content frame, then the check
 * and the activity's destruction. viewModel builds the real request chain with the production URL
 * mapped to the server, so the only traffic is the request paths the server records, which the
 * tests compare against.
 */
package com.yandex.passport.internal.ui.domik.smsauth

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ad.screen.DispatchTask
import app.network.mapper.ApiResultAdapter
import com.yandex.passport.R
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.data.network.BiometricRequestFactory
import com.yandex.passport.data.network.ResponseRequest
import com.yandex.passport.data.network.ResponseRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikBaseTrack
import com.yandex.passport.internal.ui.domik.DomikComponent
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel
import com.yandex.passport.internal.ui.domik.DomikDesignProvider
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel
import com.yandex.passport.internal.usecase.ui.RequestSmsUseCase
import com.yandex.passport.internal.usecase.ui.SendSmsCodeUseCase
import okhttp3.OkHttpClient
import com.yandex.passport.data.network.CodeStatusResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.yandex.passport.internal.provider.InternalProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

/**
 * The sms sign-in step: its resend button asks the backend stand-in for a new code for the step's
 * track, and the refusal shows under the code field; the resend countdown's end offers the resend
 * again and sends nothing; a step made with the answer that sent its code (DispatchTask 15) counts down from it.
 */
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class AuthBySmsFragmentTest {

    /**
     * One dispatcher set is shared by the request objects built in viewModel, both as a whole and
     * through its io member.
     */
    private val dispatchers = CoroutineDispatchers()

    @Test
    fun resendAsksForACodeAndShowsTheRefusal(): Unit = onStep { server, fragment ->
        val view = fragment.requireView()

        view.requireViewById<Button>(R.id.button_resend_sms).performClick()
        // The answer arrives after the click returns, so the test polls. Every 20 ms it drains the
        // main looper until the error text shows or 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (view.requireViewById<TextView>(R.id.text_error).visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Exactly one request, to the phone confirm submit path, must reach the server. If the
        // deadline ran out first, the visibility check below is what reports it.
        assertEquals(listOf("/1/bundle/phone/confirm/submit/"), server.requests)
        assertEquals(View.VISIBLE, view.requireViewById<TextView>(R.id.text_error).visibility)
    }

    @Test
    fun countdownEndOffersTheResendWithoutSending(): Unit = onStep { server, fragment ->
        val button = fragment.requireView().requireViewById<Button>(R.id.button_resend_sms)
        // The sent-code answer is set directly, with an expiry in epoch seconds two seconds ahead.
        // For example, at 1_000_400 ms the integer division gives 1000, so the expiry is 1002 and
        // about 1.6 s remain. The next assertion needs the button disabled with no looper idling
        // in between.
        fragment.viewModel.smsCodeSentEvent.value = CodeStatusResult("ok", System.currentTimeMillis() / 1000 + 2)
        assertFalse(button.isEnabled)

        // Five seconds of the looper's virtual clock run past the expiry, so the countdown's
        // delayed callbacks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(button.isEnabled)
        assertEquals(fragment.getString(R.string.passport_sms_resend_button), button.text.toString())
        // The server stays empty: the countdown's end only re-enables the button and restores its
        // resend label.
        assertEquals(emptyList<String>(), server.requests)
    }

    @Test
    fun stepMadeWithTheSentCodesAnswerCountsDown(): Unit = onStep({ track ->
        DispatchTask(track, 15, CodeStatusResult("ok", System.currentTimeMillis() / 1000 + 60)).call() as AuthBySmsFragment
    }) { _, fragment ->
        assertFalse(fragment.requireView().requireViewById<Button>(R.id.button_resend_sms).isEnabled)
    }

    /**
     * make defaults to a fragment whose only argument is the track under
     * DomikBaseFragment.KEY_TRACK. check receives the server and the attached fragment. use closes
     * the server after the check, also when the check throws.
     */
    private fun onStep(
        make: (AuthTrack) -> AuthBySmsFragment = { track ->
            AuthBySmsFragment().apply { arguments = Bundle().apply { putParcelable(DomikBaseFragment.KEY_TRACK, track) } }
        },
        check: (SignInServer, AuthBySmsFragment) -> Unit,
    ): Unit = SignInServer().use { server ->
        // The step's base reads the library's process component, which the application builds.
        InternalProvider.e = true
        // The flag goes back to false even when setup or the check fails, so tests that follow
        // start with it cleared.
        try {
            RuntimeEnvironment.getApplication().onCreate()
            // The host is made by hand with its graph: nothing in the program opens it yet.
            val controller = Robolectric.buildActivity(DomikActivity::class.java)
            // Theme and component are set before controller.setup() drives the lifecycle, so both
            // are in place when the activity and then the fragment are created.
            val activity = controller.get().apply {
                setTheme(R.style.Passport_Theme)
                component = Component(viewModel(server))
            }
            controller.setup()
            // The track gets its own newly built copy of the same properties the view model
            // receives, plus the literal track id "track".
            val fragment = make(AuthTrack(properties(), "track"))
            // commitNow attaches the fragment and builds its view synchronously, so requireView()
            // works inside check without idling the looper first.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            check(server, fragment)
            // This line is skipped when check throws, but the flag reset and the server's close
            // still run.
            controller.destroy()
        } finally {
            InternalProvider.e = false
        }
    }

    /**
     * Every newAuthBySmsViewModel call returns the one prebuilt view model. The relogin and sms
     * factories throw, so any path that asks for them fails the test at once.
     */
    private class Component(val viewModel: AuthBySmsViewModel) : DomikComponent {
        override val domikRouter = DomikRouter()
        override val domikDesignProvider = DomikDesignProvider(0)
        override fun newReloginViewModel(): ReloginViewModel = throw UnsupportedOperationException()
        override fun newAuthBySmsViewModel() = viewModel
        override fun newSmsViewModel(): SmsViewModel = throw UnsupportedOperationException()
    }

    /**
     * The PRODUCTION environment maps to the server's URL, so every request built over urls goes
     * to the local server. ResponseRequest backs SendSmsCodeUseCase, which RequestSmsUseCase wraps
     * for the resend path.
     */
    private fun viewModel(server: SignInServer): AuthBySmsViewModel {
        val app = RuntimeEnvironment.getApplication()
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(com.yandex.passport.common.core.Environment.PRODUCTION to server.url))))
        val query = CommonBackendQuery(ApplicationDetailsProvider(app))
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        // The reporters write into NoSink, so events raised along the request chain are dropped.
        val eventReporter = EventReporter(NoSink)
        val backendReporter = BackendReporter(SocialFlagReporter(eventReporter, FeatureFlags(FlagRepository())))
        val request = ResponseRequest(dispatchers, okHttp, backendReporter, ApiResultAdapter(2), ResponseRequestFactory(urls, query))
        val sendSmsCode = SendSmsCodeUseCase(dispatchers, request, ApplicationDetailsProvider(app), EnvironmentDataMapper())
        return object : AuthBySmsViewModel(
            EnvironmentDataMapper(),
            BackendRequest(dispatchers, okHttp, backendReporter, com.bumptech.glide.a_2(6), BiometricRequestFactory(urls, query)),
            RequestSmsUseCase(dispatchers, sendSmsCode),
            UidEventReporter(eventReporter, FeatureFlags(FlagRepository())),
            properties(),
        ) {
            // processTrack does nothing here, so whatever the base class would do with a processed
            // track is skipped.
            override fun processTrack(track: DomikBaseTrack) = Unit
        }
    }

    /**
     * Each call builds new properties: production accounts with an empty partition list and a
     * fixed phone number.
     */
    private fun properties(): LoginProperties = PropertiesBuilder().apply {
        setFilter(AccountFilter(Environment.PRODUCTION, null, Partitions(emptyList())))
        phoneNumber = "+70000000000"
    }.build()

    /**
     * Both report methods ignore their input, so reporting leaves no trace during the tests.
     */
    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit

        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }
}
