package com.yandex.passport.data.network

import okhttp3.Request

/**
 * The request factory that the frame `AuthCodeContinuation` names (its one suspend function `execute`, one
 * argument, no local kept): an authorization code for the host's client by the account's master token. It is
 * joined with [GetCodeByMasterTokenRequestFactory], the request of that shape, which implements it (the join
 * is a guess by name).
 */
internal interface AuthCodeRequestFactory {
    suspend fun execute(params: ClientCredentialsParams): Request
}
