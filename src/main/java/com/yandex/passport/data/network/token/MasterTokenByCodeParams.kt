package com.yandex.passport.data.network.token

import com.yandex.passport.common.core.Environment

/** What [MasterTokenByCodeRequest] sends: an authorization code, the web session it came with and the OAuth client. */
data class MasterTokenByCodeParams(
    val environment: Environment,
    val clientId: String,
    val clientSecret: String,
    val authCode: String,
    val sessionId: String?
)

/** What [MasterTokenByCookieRequest] sends: a web session's cookies, their host and the host's OAuth client. */
data class MasterTokenByCookieParams(
    val environment: Environment,
    val cookies: String?,
    val host: String,
    val clientId: String,
    val clientSecret: String
)
