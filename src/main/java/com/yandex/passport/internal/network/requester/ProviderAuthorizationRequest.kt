package com.yandex.passport.internal.network.requester

/** A master token for a mail provider's login and password (`account/ProviderLoginContinuation` makes it, the backend client's converter sends it). */
class ProviderAuthorizationRequest(
    val clientId: String,
    val clientSecret: String,
    val login: String,
    val provider: String,
    val password: String,
    val locale: String,
    val analytics: Map<String, String>,
)
