package com.yandex.passport.internal.push

/**
 * A push platform's token source, as the host hands it in with its push token providers; null when
 * the platform gives no token.
 */
interface PushTokenFetcher {
    suspend fun fetchToken(): String?
}
