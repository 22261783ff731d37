/*
 * Adapts a use case and fixed params into a suspend function of CoroutineScope; invoking it
 * ignores the scope and just runs executeRequest.
 */
package com.yandex.passport.data.network

import kotlinx.coroutines.CoroutineScope

internal class DeviceCodeCoroutine(
    private val useCase: DeviceCodeUseCase,
    private val params: TrackedParams
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? = useCase.executeRequest(params)
}
