package com.yandex.passport.internal.entities

import com.yandex.passport.api.impl.Environment

/** The cookies a web page handed over, with the environment and the page they came back from (sign-in by cookie). */
data class CookieRequest(
    val environment: Environment,
    val returnUrl: String,
    val cookies: String?,
) {
    /** The cookies to send (the code-by-cookie request's form value). */
    fun cookie(): String? = cookies

    /** The host of the page they came back from, to which the cookies belong. */
    fun cookieHost(): String = android.net.Uri.parse(returnUrl).host ?: returnUrl
}
