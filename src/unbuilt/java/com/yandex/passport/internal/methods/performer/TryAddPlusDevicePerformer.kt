package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.internal.methods.TryAddPlusDeviceRequest
import com.yandex.passport.internal.usecase.TryAddPlusDeviceUseCase
import kotlinx.coroutines.runBlocking as runBlockingResult

internal class TryAddPlusDevicePerformer(
    private val tryAddPlusDeviceUseCase: TryAddPlusDeviceUseCase,
    private val exceptionMapper: ExceptionMapper
) : MethodPerformer<TryAddPlusDeviceRequest> {

    override fun perform(method: TryAddPlusDeviceRequest): Result<TryAddPlusDeviceResult> =
        runBlockingResult {
            // Only the device token and client id are passed on; env and log are copied straight
            // from the use case result.
            tryAddPlusDeviceUseCase.runOnDispatcher(TryAddPlusDeviceParams(method.deviceToken, method.clientId)).map {
                TryAddPlusDeviceResult(it.env, it.log)
            }
        }.recoverCatching {
            // Throwing inside recoverCatching keeps the call a failure, now carrying the mapped
            // exception.
            throw exceptionMapper.map(it)
        }
}
