/*
 * Robolectric tests that start WebCardComposeActivity through withCard. withCard points the
 * backend property at a SignInServer, reruns onCreate, builds the activity with SlothParams in a
 * bundle, and polls the view tree until a web view has loaded the login page. It then fetches the
 * view model with the activity's own factory and passes both to the test. Each test sends one
 * event into the view model and expects the activity to finish with RESULT_CANCELED. The property
 * and InternalProvider.e are reset in finally.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.sloth.performers.webcard.ShowError
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.data.ActionType
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer

// The web card's activity, opened with the card's params, shows the card's page (on the backend stand-in)
// in its themed screen; the session's
// end (the page's error) finishes the card with it.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class WebCardStartTest {

    @Test
    fun cardShowsItsPageAndEndsWithItsSession() = withCard { activity, model ->
        // The card's session ends with the page's error: the card finishes with it.
        runBlocking { model.slothSession.eventSender.send(SlothErrorResult(listOf(SlothError("code")))) }
        // Idling runs the finish that follows the session's end.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    // The card's items reach the listener that its screen registered with its view model
    // (WebCardListenerLambda, WebCardPerformerLambda): an error item finishes the card with it.
    @Test
    fun cardItemReachesItsScreen() = withCard { activity, model ->
        runBlocking { model.eventSender.flow.emit(ShowError(IllegalStateException("card"))) }
        // The emitted ShowError is handled through the looper; only after idling is the activity
        // finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /**
     * use closes the server after the block, and the finally clears the property before that
     * happens.
     */
    private fun withCard(check: (WebCardComposeActivity, WebCardViewModel) -> Unit) = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            InternalProvider.e = true
            RuntimeEnvironment.getApplication().onCreate()
            val params = SlothParams(object : SlothDataBase(ActionType.Login) {}, Environment.PRODUCTION, PropertyValue())
            val intent = Intent(RuntimeEnvironment.getApplication(), WebCardComposeActivity::class.java)
                .putExtras(Bundle().apply { putParcelable("SlothParams", params) })
            val activity = Robolectric.buildActivity(WebCardComposeActivity::class.java, intent).setup().get()
            var webView: WebView? = null
            // Up to 200 rounds of 20 ms, searching the decor view again each time until a loaded
            // url shows up.
            repeat(200) {
                if (webView?.let { shadowOf(it).lastLoadedUrl } == null) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                    webView = findWebView(activity.window.decorView)
                }
            }
            assertEquals("${server.url}/am?mode=login", shadowOf(webView!!).lastLoadedUrl)
            // Using the activity's component factory with the activity as owner returns the view
            // model instance the screen already holds, so events sent to it reach that screen.
            check(activity, ViewModelProvider(activity, activity.component.viewModelFactory)[WebCardViewModel::class.java])
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /**
     * Depth-first, child-order search that returns the first WebView, or null if there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
