package com.yandex.passport.sloth.ui

import android.webkit.WebView
import kotlin.coroutines.Continuation

/**
 * The action run on each of the session's web view commands, as a suspend `(value) -> Unit`: the command
 * runs in the web view (`WebViewLoadCoroutine` makes it for the screen's web view).
 */
class WebViewFlowCoroutine(
    private val webView: WebView,
    private val component: SlothUiComponent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Continuation<Unit>) -> Any? {

    override fun invoke(command: Any?, continuation: Continuation<Unit>): Any? {
        WebViewCommandHandler(webView, component).handle(command as WebViewCommand)
        return Unit
    }
}
