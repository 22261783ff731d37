package com.yandex.passport.internal.network.requester

/** Written (no file holds it; `account/ProviderLoginContinuation` makes it, the backend client's converter sends it): a master token for a mail provider's login and password. */
class ProviderAuthorizationRequest(
    val clientId: String,
    val clientSecret: String,
    val login: String,
    val provider: String,
    val password: String,
    val locale: String,
    val analytics: Map<String, String>,
)
