package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase

/**
 * Checks a sign-in's location id before its account is fetched ([AuthorizeUseCase]): one that is
 * no location (zero or less) fails.
 */
internal class CheckLocationIdUseCase(
    coroutineDispatchers: CoroutineDispatchers,
) : UseCase<EnvironmentLocationParams, Unit>(coroutineDispatchers.io) {

    override suspend fun handleEvent(params: EnvironmentLocationParams) {
        require(params.locationId > 0) { "No location id for ${params.environment}: ${params.locationId}" }
    }

    /** The body under the name its suspended call's frame re-enters. */
    suspend fun checkLocationId(params: EnvironmentLocationParams) = handleEvent(params)
}
