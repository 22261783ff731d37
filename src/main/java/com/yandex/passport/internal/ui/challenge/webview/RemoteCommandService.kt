package com.yandex.passport.internal.ui.challenge.webview

import android.webkit.WebView
import kotlin.coroutines.Continuation

/**
 * The action run on each value of the web view's control flow, as a suspend `(value) -> Unit`: the
 * retry screen's try-again loads the page again (`WebViewLoadCoroutine` makes it for each challenge
 * web view).
 */
class RemoteCommandService(
    private val webView: WebView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Continuation<Unit>) -> Any? {

    override fun invoke(value: Any?, continuation: Continuation<Unit>): Any? {
        webView.reload()
        return Unit
    }
}
