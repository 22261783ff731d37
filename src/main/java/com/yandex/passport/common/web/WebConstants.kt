package com.yandex.passport.common.web

/** What the library's web pages are told about it. */
object WebConstants {
    /** Added to a web view's user agent, so the sign-in pages know the library opened them. */
    const val userAgentSuffix: String = "PassportSDK"
}
