/*
 * Runs the plus-device addition for a TryAddPlusDeviceRequest, blocking until done. It returns the
 * untyped Result, and any failure is rethrown through the exception mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.internal.methods.TryAddPlusDeviceRequest
import com.yandex.passport.internal.usecase.TryAddPlusDeviceUseCase
import kotlinx.coroutines.runBlocking as runBlockingResult

internal class TryAddPlusDevicePerformer(
    val tryAddPlusDeviceUseCase: TryAddPlusDeviceUseCase,
    private val exceptionMapper: ExceptionMapper
) : MethodPerformer<TryAddPlusDeviceRequest> {

    override fun perform(method: TryAddPlusDeviceRequest): Result<*> =
        runBlockingResult {
            // The method's uid, service and brand go to the use case (tryAddPlusDevice).
            tryAddPlusDevice(method)
        }.recoverCatching {
            // No fallback exceptions are given here, so the mapper alone decides what is thrown.
            throw exceptionMapper.map(it)
        }
}
