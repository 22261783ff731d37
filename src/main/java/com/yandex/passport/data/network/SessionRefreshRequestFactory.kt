package com.yandex.passport.data.network

import okhttp3.Request

/**
 * The request factory that the frame `SessionRefreshContinuation` names (its one suspend function `execute`,
 * one argument, its builder kept across a suspension): a host's session cookies refreshed by the account's
 * master token. It is joined with [CookieByTokenRequestFactory], the request of that shape, which implements
 * it (the join is a guess by name).
 */
internal interface SessionRefreshRequestFactory {
    suspend fun execute(params: HostParams): Request
}
