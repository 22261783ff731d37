/*
 * Page state holding only cookie strings; toString labels it Empty.
 */
package com.yandex.passport.data.network

internal data class EmptyCookies(
    val cookies: List<String>,
) : PageState {
    override fun toString(): String = "Empty(cookies=$cookies)"
}
