/*
 * Opens StandaloneSlothComposeActivity with login SlothParams for production, with the backend URL
 * property pointed at a local SignInServer, and follows one session to its end. The session kept
 * by SlothSessionHolderViewModel must first replay a LoadUrlCommand for the server's login page.
 * The Compose screen's web view, found by walking the view tree, must then load that URL and
 * answer a ready request through its JS interface. The activity must finish once the session's
 * event sender gets a ReloadMarker.
 */
package com.yandex.passport.internal.ui.sloth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.sloth.ReloadMarker
import com.yandex.passport.sloth.data.ActionType
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.LoadUrlCommand
import com.yandex.passport.sloth.ui.SlothJsApi
import com.yandex.passport.sloth.ui.SlothJsInterface
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The Compose standalone web sign-in screen, opened with its params as the library's API would,
// starts its session (the sign-in page on the backend stand-in), shows that page in its Compose screen's web view,
// answers the page's commands through its JS bridge and closes on the session's wish.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class StandaloneSlothComposeStartTest {

    @Test
    fun screenStartsItsSessionAndClosesOnItsWish() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            InternalProvider.e = true
            RuntimeEnvironment.getApplication().onCreate()
            val params = SlothParams(object : SlothDataBase(ActionType.Login) {}, Environment.PRODUCTION, PropertyValue())
            val intent = Intent(RuntimeEnvironment.getApplication(), StandaloneSlothComposeActivity::class.java)
                .putExtra("SlothParams", params)
            val activity = Robolectric.buildActivity(StandaloneSlothComposeActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            // ViewModelProvider on the activity returns the instance already stored for that
            // class, so this is the screen's own session and not a new one.
            val session = ViewModelProvider(activity)[SlothSessionHolderViewModel::class.java].session
            // The replay cache must hold exactly one command, the login page address built from
            // the server URL.
            assertEquals(listOf(LoadUrlCommand("${server.url}/am?mode=login")), session.stateHolder.observeState().replayCache)
            val webView = findWebView(activity.window.decorView)!!
            // The page load is not immediate. Up to 100 rounds of a 20 ms sleep plus a looper
            // drain, about two seconds, wait for a loaded URL, and rounds after it appears do
            // nothing.
            repeat(100) {
                if (shadowOf(webView).lastLoadedUrl == null) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            assertEquals("${server.url}/am?mode=login", shadowOf(webView).lastLoadedUrl)
            (shadowOf(webView).getJavascriptInterface(SlothJsApi.NAME) as SlothJsInterface)
                .request("""{"requestId":"r1","message":"ready","data":{"status":"ok"}}""")
            var answer: String? = null
            // The same bounded wait applies to the bridge's answer, read from the last script the
            // web view evaluated.
            repeat(100) {
                if (answer == null) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                    answer = shadowOf(webView).lastEvaluatedJavascript
                }
            }
            // The answer echoes the request id and the data object, with null as its third
            // argument.
            assertEquals("""window.nativeAMResponse("r1", {"status":"ok"}, null)""", answer)
            runBlocking { session.eventSender.notify(ReloadMarker.INSTANCE) }
            // One looper drain after the marker lets the screen react before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        } finally {
            // Both the property and the flag are restored even when a check fails, so they do not
            // carry over into later tests.
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /**
     * Depth-first search that returns the first WebView met in child order, or null when the tree
     * has none. The !! at the call site turns null into a test failure.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
