package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.RequestParams
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import app.network.mapper.ApiResultAdapter

/**
 * Both execute and doRequest go through usingMasterTokenRequestUseCase with the same tag, so
 * either entry point gets the same wrapping.
 */
internal class AddPlusDeviceRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    private val addPlusDeviceRequestFactory: AddPlusDeviceRequestFactory,
    responseTransformer: AccountRequestFactory,
    resultTransformer: ApiResultAdapter,
    private val usingMasterTokenRequestUseCase: UsingMasterTokenRequestUseCase
) : ApiRequestUseCase<MasterTokenParams2, AddPlusDeviceResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
) {
    override val requestFactory: RequestFactory<MasterTokenParams2> get() = addPlusDeviceRequestFactory

    /**
     * The lambda runs the request itself (the base's execute) only when runRequest invokes it.
     */
    override suspend fun execute(params: MasterTokenParams2) = usingMasterTokenRequestUseCase.runRequest(
        RequestParams(params, "TryAddPlusDeviceRequest") { super.execute(params) }
    )

    /**
     * Uses the same wrapper and tag as execute, so both paths report under one name.
     */
    suspend fun doRequest(params: MasterTokenParams2) = usingMasterTokenRequestUseCase.runRequest(
        RequestParams(params, "TryAddPlusDeviceRequest") { super.execute(params) }
    )
}
