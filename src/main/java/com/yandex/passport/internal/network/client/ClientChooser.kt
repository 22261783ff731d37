package com.yandex.passport.internal.network.client

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider

/**
 * Written (no file holds it; `PersonProfilePerformer2` reads it through `PersonProfileHelper`): the
 * backend client of an environment, on the backend that [baseUrls] gives for it.
 */
class ClientChooser(private val baseUrls: BaseUrlProvider, private val okHttp: OkHttpRequestUseCase) {

    fun getBackendClient(environment: Environment): BackendClient =
        BackendClient(RequestCreator(baseUrls, environment), okHttp)
}
