package com.yandex.passport.internal.ui.common.web

/** Tells a web page screen whether an address it is sent to ends its page ([isReturnUrl]). */
fun interface UrlChecker {
    fun isReturnUrl(url: String): Boolean
}
