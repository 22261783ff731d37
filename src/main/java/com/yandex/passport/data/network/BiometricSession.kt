/*
 * Groups a redirect URI, session ids, a cookie and an optional tibHost into one value.
 */
package com.yandex.passport.data.network

data class BiometricSession(
    val redirectUri: String,
    val esiaSessionId: String,
    val sid: String,
    val esiaCookie: String,
    val tibHost: String?
)
