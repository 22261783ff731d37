/*
 * Compiles a URL-like regex once, on first use, and checks strings against it.
 */
package com.yandex.passport.internal.util

import java.util.regex.Pattern

internal val urlPattern = lazy {
    Pattern.compile(
        "\\b" +
            //domain part
            "((?:[a-zA-Z0-9-]+\\.)*[a-zA-Z-]{2,24})" +
            "(" +
            //port
            ":\\d{2,5}" +
            "|/(?:\\/|" +
            //path segments
            "[/?%@&=#+-_.;,]|" +
            //unicode chars
            "\\P{gc=Control}\\P{gc=Surrogate}\\P{gc=Unassigned}\\p{M}" +
            "|[a-zA-Z0-9])*" +
            ")?" +
            //end-of-string or not word char
            "(?=\\b|\\z|[^\\w-])",
        Pattern.DOTALL or Pattern.UNICODE_CASE
    )
}

/**
 * find() succeeds on any matching substring, so it does not test whether the whole string is a
 * URL.
 */
internal fun String.matchesUrl(): Boolean = urlPattern.value.matcher(this).find()
