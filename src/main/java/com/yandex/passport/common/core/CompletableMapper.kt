package com.yandex.passport.common.core

/**
 * Written (no file holds it; the first commit's frame `sloth/url/FetchUrlContinuation` keeps one across
 * `InitialUrlProvider.fetchUrl`): maps the url that a web sign-in page opens.
 */
fun interface CompletableMapper {
    fun map(url: String): String
}
