/*
 * Callable wrapper that suspends until the given fetcher finishes fetching a token.
 */
package com.yandex.passport.internal.push

class PushFetchContinuation(private val pushService: PushTokenFetcher) {

    suspend operator fun invoke() {
        pushService.fetchToken()
    }
}
