package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.common.core.Uid
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The passkey screen's graph as its token step sees it: a fetcher from [fetcherFactory], asked anew
 * on each run ([WebAuthnTokenFetcher], the body of one of its suspend functions, reads it). Nothing
 * makes it yet.
 */
class WebAuthnComponentWrapper(@JvmField val fetcherFactory: Provider<TokenFetcher>) {

    /**
     * The next run's fetcher, asked of [fetcherFactory] off the main thread (its frame
     * `WebAuthnContinuation` keeps no value: the call ends in this hand-over; a guess).
     */
    suspend fun continueWith(): TokenFetcher = withContext(Dispatchers.IO) { fetcherFactory.get() }

    /** What the factory gives (named nowhere): the account's token for the passkey request. */
    fun interface TokenFetcher {
        fun fetchToken(uid: Uid): Any?
    }
}
