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
import com.yandex.passport.sloth.ui.LoadUrlCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// J24: the standalone web sign-in's view model starts a session from the library's process
// component: the session opens its first page on the backend (the stand-in the setting points at),
// and the session's wishes reach the view model's event channel.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StandaloneSlothSessionTest {

    @Test
    fun sessionOpensItsPageAndHandsOnItsWishes() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            InternalProvider.e = true
            RuntimeEnvironment.getApplication().onCreate()
            val model = SlothViewModel()
            val params = SlothParams(object : SlothDataBase(ActionType.Login) {}, Environment.PRODUCTION, PropertyValue())
            var holder: SlothStateHolder? = null
            scope.launch { holder = model.startSession(params) }
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(LoadUrlCommand("${server.url}/am?mode=login")), holder!!.observeState().replayCache)
            scope.launch { holder!!.controller.eventSender.notify(ReloadMarker.INSTANCE) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(ReloadMarker.INSTANCE), model.eventChannel.replayCache)
        } finally {
            scope.cancel()
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }
}
