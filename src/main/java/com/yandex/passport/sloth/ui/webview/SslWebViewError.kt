/*
 * Carries a WebView SSL failure as the platform's SslError, which toString prints as
 * Ssl(error=...).
 */
package com.yandex.passport.sloth.ui.webview

import android.net.http.SslError

data class SslWebViewError(
    val error: SslError
) : RemoteCommandService() {
    override fun toString(): String {
        return "Ssl(error=$error)"
    }
}
