/*
 * Page state holding a URL value alongside a list of cookie strings.
 */
package com.yandex.passport.data.network

internal data class UrlWithCookies(
    val value: String,
    val cookies: List<String>,
) : PageState {
    override fun toString(): String = "Url(value=$value, cookies=$cookies)"
}
