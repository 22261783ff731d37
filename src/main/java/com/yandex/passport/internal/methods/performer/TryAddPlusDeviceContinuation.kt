/*
 * Builds use-case parameters from a TryAddPlusDeviceRequest and runs the plus-device use case on
 * its dispatcher, returning its Result unchanged.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.TryAddPlusDeviceRequest
import com.yandex.passport.internal.usecase.UidServiceBrandParams
import conversion.uidToCore

internal suspend fun TryAddPlusDevicePerformer.tryAddPlusDevice(request: TryAddPlusDeviceRequest): Result<*> {
    // The fourth argument is the same fixed string for every request.
    val params = UidServiceBrandParams(
        request.uid.value.uidToCore,
        request.service.value,
        request.brand.value,
        "try_add_plus_device"
    )
    return tryAddPlusDeviceUseCase.runOnDispatcher(params)
}
