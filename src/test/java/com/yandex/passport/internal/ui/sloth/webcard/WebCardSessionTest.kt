/*
 * Builds WebCardViewModel by hand from the process global component instead of through an
 * activity. After onCreate, the sloth dependencies feed a SlothSessionFactory, a DataReporter gets
 * a sink that drops every report, and PushService gets a registration use case that throws; the
 * factory then creates the view model. The test checks the first state the session replays, then
 * sends an error result and reads the view model's result events. The backend property and
 * InternalProvider.e are set before onCreate and reset in finally.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.os.Looper
import com.yandex.passport.api.exception.SlothErrorException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.PushRegistrationRequest
import com.yandex.passport.data.network.PushRegistrationResult
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.push.PushAccountSource
import com.yandex.passport.internal.push.PushMessageHandler
import com.yandex.passport.internal.push.PushService
import com.yandex.passport.internal.push.PushSubscriber
import kotlinx.coroutines.Dispatchers
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.DataReporter
import com.yandex.passport.internal.sloth.performers.webcard.WebCardClient
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothPerformConfiguration
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory
import com.yandex.passport.internal.usecase.SelectPushPictureUseCase
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.data.ActionType
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.LoadUrlCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// A web card's view model, made by its factory from the library's process component, starts
// the card's session, which opens its page on the backend (the stand-in the setting points at); the
// session's end reaches the card as its result.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class WebCardSessionTest {

    @Test
    fun cardOpensItsPageOnTheBackend() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            InternalProvider.e = true
            RuntimeEnvironment.getApplication().onCreate()
            val global = PassportDi.getPassportProcessGlobalComponent()
            val dependencies = global.getSlothDependenciesFactory().get()
            // The session factory runs with the primary perform binder taken from the same
            // dependencies.
            val sessions = SlothSessionFactory(dependencies, SlothPerformConfiguration(dependencies.primarySlothPerformBinder))
            // An anonymous SlothDataBase with the Login action; this is why the expected url uses
            // mode=login.
            val params = SlothParams(object : SlothDataBase(ActionType.Login) {}, Environment.PRODUCTION, PropertyValue())
            // Both report methods return Unit and keep nothing, so no report can fail the test.
            val sink = object : ReportSink {
                override fun report(reportName: String, params: Map<String, String>) = Unit
                override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
            }
            val reporter = DataReporter(EventReporter(sink), FeatureFlags(global.flagRepository))
            val context = global.getApplicationContext()
            // PushService is built from the global component's parts; only its registration use
            // case is replaced.
            val pushes = PushService(
                global.getAccountsRetriever(), global.getEventReporter(), ApplicationDetailsProvider(context),
                PushSubscriber(global.getPreferenceStorage()), global.flagRepository, EnvironmentDataMapper(),
                PushAccountSource(), PushMessageHandler(context),
                object : UseCase<PushRegistrationRequest, PushRegistrationResult>(Dispatchers.Unconfined) {
                    // error() throws IllegalStateException, so any push registration attempt
                    // fails.
                    override suspend fun handleEvent(params: PushRegistrationRequest): PushRegistrationResult = error("no registration")
                }
            )
            val model = WebCardViewModelFactory(
                WebCardDataParams(params), sessions, pushes, WebCardClient(), reporter, SelectPushPictureUseCase { _, _, _ -> Result.failure(IllegalStateException("No push server")) }
            ).create(WebCardViewModel::class.java)
            // Idling lets the session publish its first state before the replay cache is read.
            shadowOf(Looper.getMainLooper()).idle()

            // The replay cache must equal a one-element list holding the LoadUrlCommand for the
            // server's login page.
            assertEquals(
                listOf(LoadUrlCommand("${server.url}/am?mode=login")),
                model.slothSession.stateHolder.observeState().replayCache
            )

            // The page's errors end the session: the card's result is its error.
            runBlocking { model.slothSession.eventSender.send(SlothErrorResult(listOf(SlothError("code")))) }
            // Idling lets the view model turn the session's error result into a result event.
            shadowOf(Looper.getMainLooper()).idle()
            // single() throws when there is no result event or more than one; the event must be a
            // SetError.
            val result = model.resultEvents.replayCache.single() as SetError
            // The SetError's error is a SlothErrorException whose errors equal the list that was
            // sent.
            assertEquals(listOf(SlothError("code")), (result.error as SlothErrorException).errors)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }
}
