package com.yandex.passport.internal.ui.challenge

/**
 * A web check that a challenge opens: the page at [url], and the [checker] that tells, once the
 * page is done, whether the account passed.
 */
data class WebCase(
    val url: String,
    val checker: Checker,
) {
    fun interface Checker {
        suspend fun check(): Boolean
    }
}
