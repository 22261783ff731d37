/*
 * Carries a WebView error as its numeric code and URL, and toString prints the URL through
 * UrlHolder.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.common.url.UrlHolder

data class OtherError(
    val code: Int,
    val url: String,
) : RemoteCommandService() {
    override fun toString(): String {
        return "Other(code=$code, url=${UrlHolder(url)})"
    }
}
