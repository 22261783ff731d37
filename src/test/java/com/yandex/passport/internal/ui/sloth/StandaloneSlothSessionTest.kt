/*
 * Drives SlothViewModel and the session it starts without any activity, on a scope bound to the
 * main dispatcher, so each launch runs only when the main looper is drained. The first test checks
 * that the state holder replays the server's login-page LoadUrlCommand. It also checks that a
 * ReloadMarker sent through the controller's event sender reappears in the view model's event
 * channel. The second test collects the controller's outputs and checks that the UI-side view
 * model's onZeroPageClose yields a single SlothFail(false).
 */
package com.yandex.passport.internal.ui.sloth

import android.os.Looper
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.sloth.ReloadMarker
import com.yandex.passport.sloth.data.ActionType
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.ui.LoadUrlCommand
import com.yandex.passport.sloth.ui.SlothFail
import com.yandex.passport.sloth.ui.SlothScreenState
import com.yandex.passport.sloth.ui.SlothUiMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The standalone web sign-in's view model starts a session from the library's process
// component: the session opens its first page on the backend (the stand-in the setting points at),
// and the session's wishes reach the view model's event channel.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StandaloneSlothSessionTest {

    @Test
    fun sessionOpensItsPageAndHandsOnItsWishes() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        // Main-dispatcher coroutines wait for the looper drains below. Cancelling the scope in
        // finally stops anything still running.
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            InternalProvider.e = true
            RuntimeEnvironment.getApplication().onCreate()
            val model = SlothViewModel()
            val params = SlothParams(object : SlothDataBase(ActionType.Login) {}, Environment.PRODUCTION, PropertyValue())
            var holder: SlothStateHolder? = null
            // holder is assigned inside the coroutine and must be set once the drain returns,
            // otherwise the !! below fails.
            scope.launch { holder = model.startSession(params) }
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(LoadUrlCommand("${server.url}/am?mode=login")), holder!!.observeState().replayCache)
            scope.launch { holder!!.controller.eventSender.notify(ReloadMarker.INSTANCE) }
            shadowOf(Looper.getMainLooper()).idle()
            // The channel's replay cache must hold the marker exactly once, unchanged.
            assertEquals(listOf(ReloadMarker.INSTANCE), model.eventChannel.replayCache)
        } finally {
            scope.cancel()
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    // The web page's screen closed from its zero page: its view model tells the session that the
    // sign-in failed (DispatchTask 8), which the session hands on among its results.
    @Test
    fun zeroPageCloseTellsTheSessionItFailed() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            InternalProvider.e = true
            RuntimeEnvironment.getApplication().onCreate()
            val params = SlothParams(object : SlothDataBase(ActionType.Login) {}, Environment.PRODUCTION, PropertyValue())
            var holder: SlothStateHolder? = null
            scope.launch { holder = SlothViewModel().startSession(params) }
            shadowOf(Looper.getMainLooper()).idle()
            // The collector starts, through the drain just after it, before onZeroPageClose is
            // called, so outputs emitted afterwards land in results.
            val results = ArrayList<Any>()
            scope.launch { holder!!.controller.outputs().collect { results.add(it) } }
            shadowOf(Looper.getMainLooper()).idle()

            // Every authorization URL request succeeds with the sloth URL unchanged, so the UI
            // view model needs no backend call for it.
            val urls = object : JsDependencies {
                override suspend fun authorizationUrl(uid: com.yandex.passport.common.core.Uid?, locale: Locale, slothUrl: String, authorizationContext: com.yandex.passport.common.core.AuthorizationContext?) = Result.success(slothUrl)
            }
            // The UI-side view model wraps the same holder with an empty screen state and a bare
            // marker, and onZeroPageClose is its only call.
            com.yandex.passport.sloth.ui.SlothViewModel({ SlothScreenState() }, holder!!, object : SlothUiMarker {}, urls).onZeroPageClose()
            shadowOf(Looper.getMainLooper()).idle()
            // The controller must have emitted exactly one output since collection began: a
            // SlothFail carrying false.
            assertEquals(listOf<Any>(SlothFail(false)), results)
        } finally {
            // Cancelling also stops the outputs collector, which would otherwise keep running.
            scope.cancel()
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }
}
