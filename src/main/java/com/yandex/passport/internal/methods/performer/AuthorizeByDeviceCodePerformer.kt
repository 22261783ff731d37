/*
 * Exchanges a device code for a master token: perform casts the method to
 * AuthorizeByDeviceCodeRequest, builds DeviceCodeParams from the converted environment and the
 * unwrapped device code, and returns what GetMasterTokenByDeviceCodeUseCase produces.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.internal.methods.AuthorizeByDeviceCodeRequest
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.usecase.authorize.DeviceCodeParams
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByDeviceCodeUseCase
import conversion.toCoreEnvironment
import kotlinx.coroutines.runBlocking

internal class AuthorizeByDeviceCodePerformer(
    private val authorizeByDeviceCodeUseCase: GetMasterTokenByDeviceCodeUseCase,
    private val exceptionFactory: a_2,
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any = (method as AuthorizeByDeviceCodeRequest).let {
        // runBlocking keeps the calling thread blocked until the use case finishes on its
        // dispatcher; its result is returned as is, with no exception mapping applied.
        runBlocking {
            // The client's credentials come from the use case's provider, not from it.clientId.
            authorizeByDeviceCodeUseCase.runOnDispatcher(DeviceCodeParams(
                environment = it.environment.value.toCoreEnvironment(),
                deviceCode = it.deviceCode.value.value,
            ))
        }
    }
}
