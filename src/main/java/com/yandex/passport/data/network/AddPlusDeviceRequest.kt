package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.UsingMasterTokenRequestParams
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import app.network.mapper.ApiResultAdapter

/**
 * Both doExecute and doRequest go through usingMasterTokenRequestUseCase with the same tag, so
 * either entry point gets the same wrapping.
 */
class AddPlusDeviceRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val requestFactory: AddPlusDeviceRequestFactory,
    responseTransformer: IntentFactory,
    resultTransformer: ApiResultAdapter,
    private val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase
) : ApiRequestUseCase<MasterTokenParams2, ByteArray>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {
    override fun requestFactory(): RequestFactory<MasterTokenParams2> = requestFactory

    /**
     * The lambda calls execute(params) again and runs only if runRequest invokes it.
     */
    override suspend fun doExecute(params: MasterTokenParams2) = usingMasterTokenRequestUseCase.runRequest(
        UsingMasterTokenRequestParams(params, "TryAddPlusDeviceRequest") { execute(params) }
    )

    /**
     * Uses the same wrapper and tag as doExecute, so both paths report under one name.
     */
    override suspend fun doRequest(params: MasterTokenParams2) = usingMasterTokenRequestUseCase.runRequest(
        UsingMasterTokenRequestParams(params, "TryAddPlusDeviceRequest") { execute(params) }
    )
}
