package com.yandex.passport.internal.entities

import com.yandex.passport.api.impl.Environment

/** The cookies a web page handed over, with the environment and the page they came back from (sign-in by cookie). */
data class CookieRequest(
    val environment: Environment,
    val returnUrl: String,
    val cookies: String?,
)
