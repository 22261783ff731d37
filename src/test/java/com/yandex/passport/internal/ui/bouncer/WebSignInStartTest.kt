/*
 * Builds the bouncer activity under Robolectric against a local SignInServer whose URL is passed
 * through a system property, after running the application's onCreate again with the library flag
 * set. The test then polls, draining the main looper in real time, until a WebView holds a loaded
 * URL. It checks the model's state, the slot's Compose child and the page URL. It then sends a
 * ReloadMarker through the sloth controller's event sender and expects the activity to finish with
 * RESULT_CANCELED. The finally block clears the property and resets the flag, so neither carries
 * into later tests in the same JVM.
 */
package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import com.lightside.slab.SlotView
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.sloth.ReloadMarker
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

// With no account on the device, the bouncer (as the router opens it) starts the web sign-in's
// session and shows its page (the password page on the backend's stand-in) in its slot; the page's
// close wish ends the sign-in.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class WebSignInStartTest {

    @Test
    fun aBouncerWithNoAccountsShowsTheWebSignIn() = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            InternalProvider.e = true
            // onCreate is called by hand after the flag is set, so the application's start runs
            // again with it.
            app.onCreate()
            // An account filter for the production environment with empty partitions, packed under
            // the intent key the bouncer reads.
            val properties = PropertiesBuilder().apply { setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList()))) }.build()
            val intent = Intent(app, BouncerActivity::class.java).putExtra("passport-login-properties", properties)
            val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, intent).setup().get()

            // Waits up to 20 s of real time, 20 ms per pass, so about 1000 passes at most;
            // sleeping lets work outside the main looper move on between drains.
            val deadline = System.currentTimeMillis() + 20_000
            var webView: WebView? = null
            // The loop ends once a WebView exists and has a loaded URL, or at the deadline.
            while ((webView == null || shadowOf(webView).lastLoadedUrl == null) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                // The search is redone on each pass because the view tree can change between
                // passes.
                webView = findWebView(bouncer.window.decorView)
            }
            val state = bouncer.model.state.value
            // The message holds the state and, for an ErrorState, its throwable's stack trace, so
            // a failed start shows its cause.
            assertTrue("$state ${(state as? ErrorState)?.throwable?.stackTraceToString()}", state is SlothState)
            // The slot holder's root is cast to a ViewGroup whose first child must be the
            // SlotView; either cast throws if the layout differs.
            val slot = (bouncer.slotHolder.root as ViewGroup).getChildAt(0) as SlotView
            assertTrue(slot.getChildAt(0) is ComposeView)
            // The expected URL is the server's base URL followed by the /am path and the
            // mode=password query.
            assertEquals("${server.url}/am?mode=password", shadowOf(webView!!).lastLoadedUrl)

            // The page's close wish leaves the sign-in, as a back press does.
            runBlocking { (state as SlothState).interactor.controller.eventSender.notify(ReloadMarker.INSTANCE) }
            // Draining the looper lets the marker's handling reach the activity before finishing
            // is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(bouncer.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(bouncer).resultCode)
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /**
     * Depth-first search: a WebView is returned at once, a ViewGroup's children are searched in
     * index order with the first hit winning, and any other view gives null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
