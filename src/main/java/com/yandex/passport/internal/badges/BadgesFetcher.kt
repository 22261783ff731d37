/*
 * Fetches badge configuration for an environment and stores it, unless the stored data already
 * passes the freshness check. handleEvent passes the event to fetchBadges. fetchBadges runs the
 * check on the storage's io dispatcher, maps the Environment to EnvironmentData, executes the
 * request, saves the timestamped result on the same dispatcher and reports LoadConfigSuccess. A
 * failed request or any thrown Exception is reported as LoadConfigError and goes no further.
 */
package com.yandex.passport.internal.badges

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.models.EnvironmentData
import com.yandex.passport.data.network.EnvironmentParams3
import com.yandex.passport.data.network.TransformingRequest
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.LoadConfigError
import com.yandex.passport.internal.report.LoadConfigSuccess
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.reporters.JsonReporter
import kotlinx.coroutines.withContext

/**
 * Fetches badges for an [Environment] and saves the result to [BadgesStorage]
 */
internal class BadgesFetcher(
    coroutineDispatchers: CoroutineDispatchers,
    private val badgesStorage: BadgesStorage,
    private val request: TransformingRequest,
    private val badgesReporter: JsonReporter,
    private val environmentDataMapper: EnvironmentDataMapper
) : TypedHolder<Environment, Unit>(coroutineDispatchers.io) {
    /**
     * Entry point called by the use-case base class; it does no work beyond fetchBadges.
     */
    override suspend fun handleEvent(event: Environment) {
        fetchBadges(event)
    }

    suspend fun fetchBadges(env: Environment) {
        try {
            val isFresh = withContext(badgesStorage.dispatchers.io) {
                checkFreshness(badgesStorage)
            }
            // When the check returns true, nothing is requested, saved or reported.
            if (isFresh) {
                return
            }

            val envData: EnvironmentData = environmentDataMapper.map(env)
            // On failure the exception is reported, and the return inside the lambda leaves
            // fetchBadges, so nothing is saved and no success event is sent.
            val timestampedData = request.execute(EnvironmentParams3(envData)).fold(
                onSuccess = { response -> response.value },
                onFailure = { exception ->
                    badgesReporter.reportVarargEvent(
                        LoadConfigError,
                        PushExtraParam(exception),
                        ErrorDetails(exception)
                    )
                    return
                }
            )

            withContext(badgesStorage.dispatchers.io) {
                saveBadgesTimestamp(badgesStorage, timestampedData)
            }

            // Reached only after the save returned without throwing.
            badgesReporter.reportEvent(LoadConfigSuccess)
        } catch (e: Exception) {
            badgesReporter.reportVarargEvent(
                LoadConfigError,
                PushExtraParam(e),
                ErrorDetails(e)
            )
        }
    }
}
