package com.yandex.passport.internal.ui.challenge.vpn

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The VPN challenge's page at [url] in a web view that fills the screen; [bind] sets the web view
 * up (its settings and clients) before the page loads (the VPN screen's compiled content,
 * `VpnChallengeComposable`, calls it).
 */
@Composable
fun VpnChallengeScreen(url: String, bind: (WebView) -> Unit) {
    AndroidView(
        factory = { context ->
            WebView(context).also { webView ->
                bind(webView)
                webView.loadUrl(url)
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
