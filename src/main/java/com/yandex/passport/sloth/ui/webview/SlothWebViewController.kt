package com.yandex.passport.sloth.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.SslErrorHandler as WebSslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.sloth.ui.SlothUiMarker
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate
import com.yandex.passport.sloth.ui.dependencies.WebViewSettings
import sslhandling.SslErrorHandler

/**
 * The view-based sheet's web view, a [WebView] of [activity] put in [container], with JavaScript
 * on; a certificate error goes on only where [sslErrorHandler] allows it, as the Compose screen's
 * client does ([com.yandex.passport.sloth.ui.SlothViewFactory] makes it, only its constructor
 * called).
 */
@SuppressLint("SetJavaScriptEnabled")
class SlothWebViewController(
    activity: Activity,
    container: ViewGroup,
    @Suppress("UNUSED_PARAMETER") settings: WebViewSettings,
    private val sslErrorHandler: SslErrorHandler,
    @Suppress("UNUSED_PARAMETER") debugInformationDelegate: SlothDebugInformationDelegate,
    @Suppress("UNUSED_PARAMETER") reporter: SlothUiMarker,
) {
    init {
        val webView = WebView(activity)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: WebSslErrorHandler, error: SslError) {
                if (sslErrorHandler.onSslError(error, null)) handler.proceed() else handler.cancel()
            }
        }
        container.addView(webView)
    }
}
