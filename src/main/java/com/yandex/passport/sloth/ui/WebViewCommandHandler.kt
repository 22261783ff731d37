/*
 * Carries out WebView commands: a reload reloads the current page, JavaScript is evaluated with no
 * result callback, and a URL is either loaded over the network with the headers from the host's
 * sloth web view settings or, for localhost pages with a query, rendered from an HTML file in the
 * app's assets.
 */
package com.yandex.passport.sloth.ui

import android.webkit.WebView

class WebViewCommandHandler(
    private val webView: WebView,
    private val host: SlothUiComponent
) {
    fun handle(command: WebViewCommand) {
        if (command is ReloadCommand) {
            webView.reload()
        } else if (command is LoadUrlCommand) {
            // Pages under https://localhost/ with a query are served from the bundled assets
            val str = command.url.substringAfter("https://localhost/", "")
            val path = str.substringBefore('?', "")

            if (path.isBlank()) {
                val webViewSettings = host.dependencies.slothWebViewSettings
                // The !! throws if the host has no slothWebViewSettings, so network loads need
                // those settings to be present.
                webView.loadUrl(command.url, webViewSettings!!.headers)
            } else {
                // The asset webam/<path> is read in full, and the requested URL is used as the
                // base, so relative links in the page resolve against it.
                webView.loadDataWithBaseURL(
                    command.url,
                    (webView.context.assets.open("webam/$path").bufferedReader()).use { it.readText() },
                    "text/html", "UTF-8", ""
                )
            }
        } else if (command is ExecJsCommand) {
            webView.evaluateJavascript(command.js, null)
        } else {
            // Any command type not matched above throws rather than being ignored.
            throw NoWhenBranchMatchedException()
        }
    }
}

/** Runs this command in [webView] (the Compose screen's form of [WebViewCommandHandler]). */
fun WebViewCommand.execute(webView: WebView, host: SlothUiComponent) = WebViewCommandHandler(webView, host).handle(this)
