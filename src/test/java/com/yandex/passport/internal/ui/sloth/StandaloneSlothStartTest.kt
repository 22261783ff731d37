package com.yandex.passport.internal.ui.sloth

import android.content.Intent
import android.os.Looper
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.sloth.data.ActionType
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothJsApi
import com.yandex.passport.sloth.ui.SlothUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.yandex.passport.sloth.ReloadMarker
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The view-based standalone web sign-in screen, opened with its params as the library's API would,
// builds its UI, starts its session, shows the session's first page (the sign-in page on the backend stand-in),
// answers the page's commands through its JS bridge and closes on the session's wish.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StandaloneSlothStartTest {

    @Test
    fun screenShowsItsSessionsPageAndClosesOnItsWish() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            InternalProvider.e = true
            RuntimeEnvironment.getApplication().onCreate()
            val params = SlothParams(object : SlothDataBase(ActionType.Login) {}, Environment.PRODUCTION, PropertyValue())
            val intent = Intent(RuntimeEnvironment.getApplication(), StandaloneSlothActivity::class.java)
                .putExtra("SlothParams", params)
            val activity = Robolectric.buildActivity(StandaloneSlothActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val ui = activity.component.getUi().delegate as SlothUi
            assertEquals("${server.url}/am?mode=login", shadowOf(ui.webView).lastLoadedUrl)
            // The page's commands reach the session through the web view's JS bridge and are answered to the page.
            (shadowOf(ui.webView).getJavascriptInterface(SlothJsApi.NAME) as SlothJsApi.WebAmJsInterface)
                .request("""{"requestId":"r1","message":"ready","data":{"status":"ok"}}""")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("""window.nativeAMResponse("r1", {"status":"ok"}, null)""", shadowOf(ui.webView).lastEvaluatedJavascript)
            // A wish of the session (the channel its wishes reach) closes the screen through the start action's collector,
            // also after the page's ready event (a page's event that is no action stays off the actions' collector).
            runBlocking { activity.viewModel.eventChannel.emit(ReloadMarker.INSTANCE) }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }
}
