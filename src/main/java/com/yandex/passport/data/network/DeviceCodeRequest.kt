/*
 * Sends the device-code request through the ApiRequestUseCase base class, which is given the
 * dispatchers, HTTP use case, response adapter and executor passed in here, with the request built
 * by DeviceCodeRequestFactory. The three entry points execute, perform and requestDeviceCode all
 * end in the base class's execute, and each result is then handed to the backend reporter tagged
 * GetDeviceCode.
 */
package com.yandex.passport.data.network

import com.bumptech.glide.a_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.RequestCode
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import app.network.mapper.ApiResultAdapter

internal class DeviceCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    private val backendReporter: BackendReporter,
    override val requestFactory: DeviceCodeRequestFactory,
    responseTransformer: ApiResultAdapter,
    resultTransformer: com.yandex.passport.data.network.core.RequestExecutor
) : ApiRequestUseCase<DeviceRegistrationParams, DeviceCodeResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
), OAuthService {
    /** As the merged factory `DependencyFactory` (kind 6) builds it: the answer decoded as the other merged factory pairs it (`ApiResultAdapter` 3). */
    constructor(
        coroutineDispatchers: CoroutineDispatchers,
        okHttpRequestUseCase: OkHttpRequestUseCase,
        backendReporter: BackendReporter,
        requestFactory: DeviceCodeRequestFactory,
        resultTransformer: com.yandex.passport.data.network.core.RequestExecutor,
    ) : this(coroutineDispatchers, okHttpRequestUseCase, backendReporter, requestFactory, ApiResultAdapter(3), resultTransformer)

    /**
     * Overriding execute sends callers through requestDeviceCode, and that method reaches the base
     * logic via super.execute, so there is no recursion and callers still get the report.
     */
    override suspend fun execute(params: DeviceRegistrationParams) = requestDeviceCode(params)


    /**
     * Same path as execute, under a second name.
     */
    suspend fun perform(params: DeviceRegistrationParams) = requestDeviceCode(params)

    // Every outcome, success or failure, is reported to the backend reporter.
    override suspend fun requestDeviceCode(params: DeviceRegistrationParams) = super.execute(params).also {
        // `also` runs the report after the result exists and returns that same result unchanged.
        backendReporter.report(it, RequestCode.GetDeviceCode)
    }
}
