package com.yandex.passport.internal.ui.challenge.vpn

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.internal.util.startActivitySafely

/**
 * The client of a window that the VPN challenge's page opens: the page it loads stays in that
 * window; an address the web view can't show (not http or https) is left to the system.
 */
class VpnChallengeWebViewClient(
    private val store: WebAmProperties,
    private val activity: Activity,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        if (scheme == "http" || scheme == "https") return false
        activity.startActivitySafely(Intent(Intent.ACTION_VIEW, request.url))
        return true
    }
}
