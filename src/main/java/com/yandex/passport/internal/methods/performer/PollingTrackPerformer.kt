/*
 * Polls a track for a GetTrackFromMagicMethod request and returns the poll's Result, with any
 * failure rethrown as a mapped exception. perform casts the method, blocks on pollTrack with the
 * request's track id and locale plus the storage, reporter and environment mapper given to the
 * constructor, then passes any failure through errorMapper.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.data.network.ResultRequest
import com.yandex.passport.internal.link_auth.PollingStorage
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetTrackFromMagicMethod
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import kotlinx.coroutines.runBlocking

/**
 * Methods performer.
 * this performs direct actions with use cases and converts results of that to specified method results
 */
internal class PollingTrackPerformer(
    private val getTrackFromMagicRequest: ResultRequest,
    private val errorMapper: a_2,
    private val pollingStorage: PollingStorage,
    private val reporter: FeatureGatedReporter,
    private val environmentDataMapper: EnvironmentDataMapper
) : MethodPerformer<BaseMethod> {
    /**
     * runBlocking holds the calling thread until pollTrack returns.
     */
    override fun perform(method: BaseMethod): Result<*> {
        // A BaseMethod of any other type throws ClassCastException here, outside the returned
        // Result.
        return (method as GetTrackFromMagicMethod).let { methodData ->
            runBlocking {
                // On success, pollTrack's Result is returned unchanged; ignoreProgressCheck is
                // true on every call from here.
                getTrackFromMagicRequest.pollTrack(
                    trackId = methodData.trackId,
                    localePure = methodData.localePure,
                    ignoreProgressCheck = true,
                    pollingStorage = pollingStorage,
                    reporter = reporter,
                    environmentDataMapper = environmentDataMapper
                )
            }
        }.recoverCatching {
            // Failures are replaced by the mapped exception
            throw errorMapper.map(it)
        }
    }
}
