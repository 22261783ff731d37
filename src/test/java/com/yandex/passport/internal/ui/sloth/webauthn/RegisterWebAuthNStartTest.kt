/*
 * Two Robolectric tests start RegisterWebAuthNActivity. The first puts RegisterWebAuthNProperties
 * under its extra key and polls the decor view tree with findWebView until a web view reports a
 * loaded url. The second sends a bare intent and expects the screen to finish on setup. Both set
 * InternalProvider.e before onCreate and reset it in finally; only the first points the backend
 * property at a SignInServer.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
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

// The passkey registration screen, opened with its properties as the library would, opens the web session
// that links a key to the account (the link page on the backend stand-in) in its embedded sign-in screen, and
// leaves on back; opened without them, it finishes with the error.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class RegisterWebAuthNStartTest {

    @Test
    fun screenOpensTheLinkPageAndLeavesOnBack() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            InternalProvider.e = true
            RuntimeEnvironment.getApplication().onCreate()
            val intent = Intent(RuntimeEnvironment.getApplication(), RegisterWebAuthNActivity::class.java)
                .putExtra("PassportRegisterWebAuthNProperties", RegisterWebAuthNProperties(Uid(Environment.PRODUCTION, 42), UiStyle.LIGHT))
            val activity = Robolectric.buildActivity(RegisterWebAuthNActivity::class.java, intent).setup().get()
            var webView: WebView? = null
            // At most 200 rounds of 20 ms; once a loaded url is seen, the remaining rounds do
            // nothing, so the loop ends early in effect.
            repeat(200) {
                if (webView?.let { shadowOf(it).lastLoadedUrl } == null) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                    // The tree is searched again in each round, since the web view can appear only
                    // after setup has returned.
                    webView = findWebView(activity.window.decorView)
                }
            }
            // The link page is the server's url with /am?mode=link.
            assertEquals("${server.url}/am?mode=link", shadowOf(webView!!).lastLoadedUrl)
            // Back goes through the activity's OnBackPressedDispatcher, which finishes the screen.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    @Test
    fun screenWithoutPropertiesFinishesWithTheError() {
        InternalProvider.e = true
        try {
            RuntimeEnvironment.getApplication().onCreate()
            val intent = Intent(RuntimeEnvironment.getApplication(), RegisterWebAuthNActivity::class.java)
            // Without the properties extra, setup alone already finishes the activity, with result
            // code 13.
            val activity = Robolectric.buildActivity(RegisterWebAuthNActivity::class.java, intent).setup().get()
            assertTrue(activity.isFinishing)
            assertEquals(13, shadowOf(activity).resultCode)
        } finally {
            InternalProvider.e = false
        }
    }

    /**
     * Depth-first search in child order: returns the first WebView found, or null when the tree
     * has none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
