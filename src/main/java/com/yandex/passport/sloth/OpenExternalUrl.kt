/*
 * Event asking to open a URL, with auth-URL and closed-WebView flags.
 */
package com.yandex.passport.sloth

data class OpenExternalUrl(
    val url: String,
    val isAuthUrlRequired: Boolean,
    val isWebViewClosed: Boolean
) : SlothEvent
