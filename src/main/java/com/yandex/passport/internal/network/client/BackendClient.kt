package com.yandex.passport.internal.network.client

import com.yandex.passport.common.network.OkHttpRequestUseCase
import okhttp3.Request
import okhttp3.Response

/** Written (no file holds it; `ClientChooser` gives it): sends a request to one environment's backend and parses its answer. */
class BackendClient(val requestCreator: RequestCreator, private val okHttp: OkHttpRequestUseCase) {

    suspend fun <T> execute(request: Request, parser: (Response) -> T): T =
        okHttp.execute(request).getOrThrow().use(parser)
}
