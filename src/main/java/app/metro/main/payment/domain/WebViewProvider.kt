package app.metro.main.payment.domain

import android.webkit.WebView

/** A view that holds the page the payment runs in. */
interface WebViewProvider {
    val webView: WebView
}
