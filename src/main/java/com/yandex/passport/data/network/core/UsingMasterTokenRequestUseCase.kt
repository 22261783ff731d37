package com.yandex.passport.data.network.core

import com.yandex.passport.internal.network.AccountSourceStore

/**
 * Runs a backend request that the account's master token authorizes ([RequestParams.request] on
 * its params) and hands back its result. As with the tombstone-aware requests, a success clears
 * the source recorded for that token (under the request's tag, [RequestParams.source]); a refusal
 * leaves it in place.
 */
internal class UsingMasterTokenRequestUseCase(
    private val masterTokenTombstoneManager: AccountSourceStore,
) {

    suspend fun <P, R> runRequest(params: RequestParams<P, R>): Result<R> = executeWithMasterToken(params)

    suspend operator fun <P, R> invoke(params: RequestParams<P, R>): Result<R> = executeWithMasterToken(params)

    @JvmName("executeWithMasterToken")
    suspend fun <P, R> executeWithMasterToken(params: RequestParams<P, R>): Result<R> {
        val result = params.request(params.param)
        if (result.isSuccess) {
            masterTokenTombstoneManager.removeSource((params.param as? TokenProvider)?.token, params.source)
        }
        return result
    }
}
