package com.yandex.passport.internal.ui.webview

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda
import com.yandex.passport.internal.ui.webview.webcases.WebViewCase

/**
 * The sign-in library's web view screen (R8's `WebViewActivity`; `IntentFactory.createIntent` starts
 * it for the social web cases). It shows [webCase]'s page in [webView]; the
 * case's arguments ride in the intent under [EXTRA_ARGS]. The pages' addresses come from the sign-in
 * server, which is a stand-in here: an argument "url" is loaded by the case (SwitchLambda 8), else the view stays blank until back.
 */
internal class WebViewActivity : Activity() {
    lateinit var webView: WebView
    lateinit var webCase: WebViewCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webCase = WebViewCase.values()[intent.getIntExtra(EXTRA_CASE, 0)]
        webView = WebView(this)
        setContentView(webView)
        intent.getBundleExtra(EXTRA_ARGS)?.getString("url")?.let { SwitchLambda(webCase, 8, this).invoke(it) }
    }

    /** R8's `WebViewActivity.o`: the screen's companion, the intent's keys. */
    companion object o {
        const val EXTRA_CASE = "web-case"
        const val EXTRA_ARGS = "web-case-data"
        const val EXTRA_ENVIRONMENT = "environment"
        const val EXTRA_THEME = "passport-theme"
    }
}
