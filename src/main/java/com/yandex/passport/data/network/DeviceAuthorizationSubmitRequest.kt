/*
 * Submits a device authorization request through the shared tombstone-aware request base, decoding
 * the response as DeviceAuthorizationResult. The request factory supplies the call's details, and
 * the base class receives the dispatchers, HTTP use case, reporter, serializer, marker and a name
 * string. The one override passes each outcome to the backend reporter under its own request code.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.data.network.core.RequestCode
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.data.network.core.TombstoneAwareApiRequest
import com.yandex.passport.data.network.core.TokenProvider
import com.yandex.passport.internal.network.BackendReporter

internal class DeviceAuthorizationSubmitRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    private val backendReporter: BackendReporter,
    override val requestFactory: DeviceAuthorizationRequestFactory,
    masterTokenTombstoneManager: NetworkMarker,
) : TombstoneAwareApiRequest<DeviceAuthorizationSubmitParams, DeviceAuthorizationResult>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    DeviceAuthorizationResult.serializer(),
    masterTokenTombstoneManager,
    "DeviceAuthorizationSubmitRequest",
) {


    // Reports the outcome to the backend reporter before handing it back.
    override suspend fun executeWithTombstone(
        params: TokenProvider,
    ): kotlin.Result<DeviceAuthorizationResult> {
        // Delegates to the base implementation, which the constructor configured with the result
        // serializer and the tombstone marker.
        val result = super.executeWithTombstone(params)
        // Because the value is a kotlin.Result, both successes and failures are reported, each
        // tagged with DeviceAuthorizationSubmit.
        backendReporter.report(result, RequestCode.DeviceAuthorizationSubmit)
        // The Result is returned unchanged, so reporting is only a side effect for callers.
        return result
    }
}
