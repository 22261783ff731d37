/*
 * Gets the suggested language for a track and reports the request and its outcome to the counter
 * reporter. execute reports a request event, then sends the request with the mapped environment,
 * the track id and the UI locale's language. On success it reports the received language and
 * returns it, or the UI locale's language if none came back. Any failure, from the request or from
 * inside the mapping step, is reported with its message and passed back in the Result.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.data.network.SuggestedLanguageParams
import com.yandex.passport.data.network.SuggestedLanguageRequest
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.SuggestedLanguageRequestEvent
import com.yandex.passport.internal.report.SuggestedLanguageResultEvent
import com.yandex.passport.internal.report.reporters.CounterFlagReporter

/**
 * The dispatchers passed in must be a CoroutineDispatchersImpl, because the cast throws otherwise.
 * Its io dispatcher is handed to the UseCase base.
 */
internal class SuggestedLanguageUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val uiLanguageProvider: UiLanguageProvider,
    val suggestedLanguageRequest: SuggestedLanguageRequest,
    val reporter: CounterFlagReporter,
    val environmentMapper: EnvironmentDataMapper,
    ) : UseCase<EnvironmentTrackParams, String>((coroutineDispatchers as CoroutineDispatchersImpl).io) {

    override suspend fun execute(params: EnvironmentTrackParams): Result<String> {
        val trackId = params.trackId
        // Reported before the network call, so a request event is logged even when the call later
        // fails.
        reporter.reportVarargEvent(SuggestedLanguageRequestEvent, PushExtraParam(trackId, 14))
        return suggestedLanguageRequest.runOnDispatcher(
            params = SuggestedLanguageParams(
                environment = environmentMapper.map(params.environment),
                trackId = trackId,
                language = uiLanguageProvider.getLocale().language,
            )
        ).mapCatching { response ->
            val pushSuggestedLanguage = response.language ?: "not received"

            reporter.reportVarargEvent(
                SuggestedLanguageResultEvent,
                PushExtraParam(trackId, 14),
                PushFactoryParam(pushSuggestedLanguage, 30)
            )

            // For example, with no language in the response and a UI locale of "en", the report
            // says "not received" and the call returns "en".
            response.language ?: uiLanguageProvider.getLocale().language
        }.onFailure {
            // Also catches exceptions thrown inside mapCatching, such as a failing success report.
            // A null message is reported as the text "null".
            reporter.reportVarargEvent(
                SuggestedLanguageResultEvent,
                PushExtraParam(trackId, 14),
                ReportExtras(it.message.toString(), 28)
            )
        }
    }

    companion object {
        /** [execute]'s body in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("fetchSuggestedLanguage")
        suspend fun fetchSuggestedLanguage(useCase: SuggestedLanguageUseCase, params: EnvironmentTrackParams): Result<String> =
            useCase.execute(params)
    }
}
