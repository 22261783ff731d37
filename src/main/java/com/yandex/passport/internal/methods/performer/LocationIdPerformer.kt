package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetLocationIdRequest
import com.yandex.passport.internal.usecase.GetLocationIdUseCase
import conversion.uidToCore
import kotlinx.coroutines.runBlocking

/**
 * Methods performer.
 * this performs direct actions with use cases and converts results of that to specified method results
 */
internal class LocationIdPerformer(
    private val getLocationIdUseCase: GetLocationIdUseCase
) : MethodPerformer<BaseMethod> {
    override fun perform(method: BaseMethod): Result<*> {
        // Any other method type throws ClassCastException here rather than returning a failed
        // Result. runBlocking holds the caller's thread until the use case finishes.
        return (method as GetLocationIdRequest).let { methodData ->
            runBlocking {
                val uid = methodData.uid.value.uidToCore
                getLocationIdUseCase.runOnDispatcher(uid)
                    .mapCatching {
                        // The location id is returned as its string form.
                        it.toString()
                    }
            }

        }
    }
}
