/*
 * Gathers static helpers: a composable that shows a web page in a platform WebView and reports its
 * navigation, loads and errors through one callback; a filter over key/value pairs; two
 * view-rectangle measurements returned as ScreenRect; enum conversions for environment and theme
 * types; and a builder for an authorization Intent. The helpers share no state and read only their
 * arguments and receivers. In the composable, the WebView is built once per context, a
 * LaunchedEffect runs WebViewLoadCoroutine against it, and AndroidView displays that same
 * instance.
 */
package app.parcel.reader

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.analytics.EventReporter
import display.isLandscape
import geometry.ScreenRect
import rects.toScreenRect
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams
import com.yandex.passport.internal.ui.challenge.webview.WebViewLoadCoroutine
import com.yandex.passport.internal.ui.challenge.webview.WebViewLoadedEvent
import com.yandex.passport.internal.ui.challenge.webview.WebViewMessageEvent
import com.yandex.passport.internal.ui.challenge.webview.WebViewRedirectEvent
import com.yandex.passport.internal.ui.challenge.webview.WebViewTitleEvent
import com.yandex.passport.internal.ui.common.web.UrlChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The program's list and view-rect helpers and the sign-in library's (the challenge page, the team
 * environments, theme conversions, the VK app's sign-in intent); the library helpers R8 merged into
 * this class stand in UtilsMerged.kt, out of the build.
 */
abstract class Utils {

    companion object {

        /**
         * The challenge page (written: its compiled body stands in UtilsMerged.kt, out of the build): a
         * platform web view that loads the page's start url; what the page does goes to [onEvent] as a
         * `WebViewEvent` (the return url that [urlChecker] knows, another scheme to open outside, the
         * page loaded, a load error), and each value of [webViewControlFlow] loads the page again.
         */
        @JvmStatic
        @Composable
        fun ChallengeWebView(
            params: ChallengeWebViewParams?,
            eventReporter: EventReporter,
            urlChecker: UrlChecker,
            webViewControlFlow: Flow<Any?>,
            onEvent: (Any?) -> Unit,
        ) {
            val context = LocalContext.current
            // Keyed on context, so the WebView and its client survive recomposition and the start
            // url loads only when an instance is created; a new context builds a fresh view and
            // loads again.
            val webView = remember(context) {
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.allowFileAccess = false
                    settings.allowContentAccess = false
                    webViewClient = object : WebViewClient() {
                        // Order matters: a return url accepted by urlChecker is stopped and
                        // reported as a redirect before the scheme test, so it never becomes a
                        // message event even with a custom scheme. Any other non-http(s) url, such
                        // as a mailto: link, is stopped and reported as WebViewMessageEvent. http
                        // and https urls load in the view.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            val url = request.url.toString()
                            return when {
                                urlChecker.isReturnUrl(url) -> true.also { onEvent(WebViewRedirectEvent(url)) }
                                request.url.scheme != "http" && request.url.scheme != "https" ->
                                    true.also { onEvent(WebViewMessageEvent(url)) }
                                else -> false
                            }
                        }

                        // Fires for each page the view finishes, so onEvent can receive several
                        // WebViewLoadedEvent values.
                        override fun onPageFinished(view: WebView, url: String) {
                            onEvent(WebViewLoadedEvent)
                        }

                        // Failures of subresources are ignored. Only a main-frame failure is
                        // reported, carrying the error's description text.
                        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                            if (request.isForMainFrame) onEvent(WebViewTitleEvent(error.description.toString()))
                        }
                    }
                    // With null params the view is created but loads nothing here.
                    params?.let { loadUrl(it.startUrl) }
                }
            }
            // The effect restarts whenever the flow or the WebView instance changes.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(webViewControlFlow, webView, block = WebViewLoadCoroutine(webViewControlFlow, webView, null) as suspend CoroutineScope.() -> Unit)
            AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
        }

        /** The values of the [properties] that [predicate] accepts, in their order (a billboard's audit pixel URLs of one kind). */
        @JvmStatic
        fun transformAll(properties: List<com.yandex.runtime.KeyValuePair>, predicate: (Any?) -> Any?): List<String> =
            properties.filter { predicate(it) == true }.map { it.value }

        /**
         * Coordinates are window-global. The Boolean from getGlobalVisibleRect is ignored, so a
         * group with nothing visible still returns whatever the Rect holds.
         */
        @JvmStatic
        fun ViewGroup.visibleScreenRect(): ScreenRect {
            val rect = Rect()
            getGlobalVisibleRect(rect)
            return rect.toScreenRect()
        }

        /**
         * In landscape, the full global visible rect is returned.
         */
        @JvmStatic
        fun View.getVisibleRectAboveBottomSheet(): ScreenRect {
            val rect = Rect()
            getGlobalVisibleRect(rect)
            val resources = resources
            if (!resources.isLandscape()) {
                val shadowHeight = this.resources.getDimension(2131166089)
                // In portrait, only a strip at the visible bottom is kept, as tall as the
                // dimension: bottom 1800 with a dimension of 24.5 gives top (1800 - 24.5).toInt()
                // = 1775.
                rect.top = (rect.bottom - shadowHeight).toInt()
            }
            return rect.toScreenRect()
        }

        @JvmStatic
        fun Environment.isTeamBuild(): Boolean {
            // Returns true only for the two team environments and false for every other
            // Environment value.
            return this == Environment.TEAM_PRODUCTION || this == Environment.TEAM_TESTING
        }

        @JvmStatic
        fun Theme.toUiTheme(): UiStyle {
            // Maps by ordinal, so it depends on Theme's declaration order. Ordinals 0 and 2 both
            // give LIGHT, 1 gives DARK and 3 gives FOLLOW_SYSTEM. Any further constant would
            // throw.
            return when (ordinal) {
                0 -> UiStyle.LIGHT
                1 -> UiStyle.DARK
                2 -> UiStyle.LIGHT
                3 -> UiStyle.FOLLOW_SYSTEM
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun UiStyle.toPassportTheme(): PassportTheme {
            // Also ordinal-based: 0, 1 and 2 map to LIGHT, DARK and FOLLOW_SYSTEM, so reordering
            // or extending UiStyle changes the result or throws.
            return when (ordinal) {
                0 -> PassportTheme.LIGHT
                1 -> PassportTheme.DARK
                2 -> PassportTheme.FOLLOW_SYSTEM
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * setPackage limits resolution to that one package. The extras carry the client id, the
         * joined scopes, a fixed version string and revoke set to true.
         */
        @JvmStatic
        fun createVkAuthIntent(clientId: Int, scopes: List<*>): Intent {
            val extras = Bundle()
            extras.putString("version", "5.21")
            extras.putInt("client_id", clientId)
            extras.putBoolean("revoke", true)
            // Each scope's toString is joined with commas and no spaces, so ["friends", "email"]
            // becomes "friends,email".
            extras.putString("scope", TextUtils.join(",", scopes))
            val intent = Intent("com.vkontakte.android.action.SDK_AUTH", null)
            intent.setPackage("com.vkontakte.android")
            intent.putExtras(extras)
            return intent
        }
    }
}
