package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

/**
 * What [AuthSessionRequest] sends (the merged factory names the request, the sign-in by stored
 * credentials needs it): the login typed, the host's client and where the sign-in started.
 */
internal data class AuthSessionParams(
    val environment: Environment,
    val login: String,
    val clientId: String,
    val fromValue: String?,
)
