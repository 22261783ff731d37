package com.yandex.passport.common.core

/**
 * Maps the url that a web sign-in page opens (the frame `sloth/url/FetchUrlContinuation` keeps one
 * across `InitialUrlProvider.fetchUrl`).
 */
fun interface CompletableMapper {
    fun map(url: String): String
}
