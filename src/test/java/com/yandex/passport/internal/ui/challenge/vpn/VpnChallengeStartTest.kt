package com.yandex.passport.internal.ui.challenge.vpn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.yandex.passport.internal.provider.InternalProvider
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// The VPN challenge screen, in the library's process (its view model comes from the library's
// component, which that process's application builds), shows its page; the page's open-settings action opens the system
// settings, its set-result action ends the screen passed.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class VpnChallengeStartTest {

    @Test
    fun thePageOpensTheSettingsAndItsResultEndsTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        InternalProvider.e = true
        try {
            app.onCreate()
            run(app)
        } finally {
            InternalProvider.e = false
        }
    }

    private fun run(app: android.app.Application) {
        val url = "https://passport.example.test/vpn"
        val screen = Robolectric.buildActivity(
            VpnChallengeActivity::class.java,
            Intent(app, VpnChallengeActivity::class.java).putExtra(VpnChallengeActivity.KEY_URL, url)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = findWebView(screen.findViewById<View>(android.R.id.content)!!)!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        screen.store.dispatch(VpnChallengeSetOpenSettingsAction(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("android.settings.SETTINGS", shadowOf(screen).nextStartedActivity.action)

        screen.store.dispatch(VpnChallengeSetResultAction())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    // The page's web view sits inside the screen's Compose content.
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
