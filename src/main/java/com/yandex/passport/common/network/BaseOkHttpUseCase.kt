package com.yandex.passport.common.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** One call of a request on the library's OkHttp client, on the io dispatcher. */
class BaseOkHttpUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val okHttpClient: OkHttpClient,
) : UseCase<Request, Response>(coroutineDispatchers.io) {

    override suspend fun execute(params: Request): Result<Response> =
        Result.success(okHttpClient.newCall(params).execute())
}
