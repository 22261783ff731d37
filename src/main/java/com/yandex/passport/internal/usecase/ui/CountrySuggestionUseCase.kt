/*
 * Fetches one suggested country string for a track: the environment is mapped to network data,
 * paired with the track id and sent as a request, and the first country of the reply is returned.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.CountrySuggestionRequest
import com.yandex.passport.data.network.TrackPayloadParams
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import javax.inject.Inject

/**
 * Hands the io dispatcher to the UseCase base class.
 */
internal class CountrySuggestionUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val countrySuggestionRequest: CountrySuggestionRequest,
    private val environmentDataMapper: EnvironmentDataMapper
): UseCase<CountrySuggestionParams, String>(coroutineDispatchers.io) {

    /**
     * A failure from the request itself passes through unchanged, and only a successful reply
     * reaches the first() lookup.
     */
    override suspend fun execute(parameters: CountrySuggestionParams): Result<String> {
        val environmentData = environmentDataMapper.map(parameters.environment)
        val trackPayloadParams =
            TrackPayloadParams(environmentData, parameters.trackId)

        // The first suggested country; an empty suggestion list yields a failure
        return countrySuggestionRequest(trackPayloadParams).mapCatching { it.countries.first() }
    }

    /**
     * Exposes execute to Java as a static method named fetchCountrySuggestion that takes the use
     * case explicitly.
     */
    companion object {
        /** [execute]'s body in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("fetchCountrySuggestion")
        suspend fun fetchCountrySuggestion(useCase: CountrySuggestionUseCase, parameters: CountrySuggestionParams): Result<String> =
            useCase.execute(parameters)
    }
}
