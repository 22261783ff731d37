package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** The backend's answer to a client token request, its token as its callers read it. */
@Serializable
data class ClientTokenResult(
    val access_token: String
)
