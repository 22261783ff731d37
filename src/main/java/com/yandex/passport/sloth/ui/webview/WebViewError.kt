package com.yandex.passport.sloth.ui.webview

/** A load error of the sloth web view (OtherError: an HTTP or network code; SslWebViewError). */
abstract class WebViewError

/** The name OtherError and SslWebViewError give their supertype. */
typealias RemoteCommandService = WebViewError
