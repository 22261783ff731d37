package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.challenge.WebCase

/**
 * The web page screen's client: the progress shows while a page loads and the page once it
 * loaded; a failed page shows the error layout (its retry reloads [startedUrl]); an address that
 * the [urlChecker] takes for the page's return ends the screen with a result.
 */
class BadgeLayoutSetup(
    private val activity: Activity,
    private val webCase: WebCase,
    private val viewController: ErrorViewController,
    private val eventReporter: EventReporter,
    private val urlChecker: UrlChecker,
) : WebViewClient() {
    var startedUrl: String? = null
        private set

    private var failed = false

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        startedUrl = url
        failed = false
        val ui = viewController.ui
        ui.progressLayout.visibility = View.VISIBLE
        ui.errorLayout.visibility = View.GONE
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (failed) return
        val ui = viewController.ui
        ui.progressLayout.visibility = View.GONE
        ui.webView.visibility = View.VISIBLE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        failed = true
        viewController.showError(R.string.passport_error_unknown)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (!urlChecker.isReturnUrl(url)) return false
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        return true
    }
}
