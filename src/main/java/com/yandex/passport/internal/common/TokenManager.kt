package com.yandex.passport.internal.common

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The owner of the frames [TokenContinuation], [TokenCheckContinuation] and
 * [TokenRefreshContinuation]. Each of its calls holds one lock (the frames' `state`, R8's
 * `sync.State`: a coroutine [Mutex]) while it suspends; the refresh keeps its callback until the
 * new token is held. The token comes from [fetchToken].
 */
internal class TokenManager(private val fetchToken: suspend () -> String?) {
    private val state = Mutex()
    private var token: String? = null

    /** The held token; with none held, a fetched one, kept. */
    suspend fun getToken(): String? = state.withLock {
        token ?: fetchToken().also { token = it }
    }

    /** Whether a token is held. */
    suspend fun checkToken(): Boolean = state.withLock { token != null }

    /** Fetches a new token in place of the held one, then calls [callback]. */
    suspend fun refreshToken(callback: (() -> Unit)?) {
        state.withLock {
            token = fetchToken()
            callback?.invoke()
        }
    }
}
