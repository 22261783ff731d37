/*
 * Requests a device code for the method's environment. The API environment is converted to the
 * core one and the host's client credentials for it are looked up. Then the device name, the
 * client-bound flag and the client id go to the backend request.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.data.network.DeviceCodeRequest
import com.yandex.passport.data.network.DeviceCodeResult
import com.yandex.passport.data.network.DeviceRegistrationParams
import com.yandex.passport.internal.methods.GetDeviceCodeMethod
import com.yandex.passport.internal.properties.PassportProperties2
import conversion.toCoreEnvironment
import coroutines.runBlockingCatching

/**
 * A device code from the backend for the host's client of the method's environment; a host without
 * that client fails (`PerformerSet` names it `getDeviceCodePerformer`).
 */
internal class CheckDeviceAuthorizationPerformer(
    private val deviceCodeRequest: DeviceCodeRequest,
    private val properties: PassportProperties2,
    private val exceptionMapper: ExceptionMapper,
) : MethodPerformer<GetDeviceCodeMethod> {

    override fun perform(method: GetDeviceCodeMethod): Result<DeviceCodeResult> = runBlockingCatching {
        val environment = method.environment.toCoreEnvironment()
        // Without credentials for that environment the call fails before any request, with an
        // ApiFailureException carrying the method's environment. Like the request's own failure,
        // it then passes through exceptionMapper.
        val credentials = properties.credentialsFor(environment) ?: throw ApiFailureException(method.environment)
        deviceCodeRequest.execute(DeviceRegistrationParams(environment, method.deviceName, method.clientBound, credentials.clientId)).getOrThrow()
    }.recoverCatching { throw exceptionMapper.map(it) }
}
