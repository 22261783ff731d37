/*
 * Asks the server for a push two-factor one-time code for an account stored on the device, and
 * reports each stage of the attempt. The request is reported first. If the push carries no track,
 * the result is null. Otherwise the account is looked up by uid, and the request executor is
 * called with that account's master token and its environment. Success and failure are each
 * reported before the result is reduced to the OTP string.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.Environment as PassportEnvironment
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.MasterTokenParams3
import com.yandex.passport.data.network.Push2faCodeRequestExecutor
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.PushIdParam
import com.yandex.passport.internal.report.PushSilentRequestOtpReport
import com.yandex.passport.internal.report.PushSilentRequestOtpSuccessReport
import com.yandex.passport.internal.report.TrackIdParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.TrackEventReporter
import javax.inject.Inject
import util.runCatchingSilent

internal class GetPush2faCodeUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val getPush2faCodeRequest: Push2faCodeRequestExecutor,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val silentPushReporter: TrackEventReporter
) : UseCase<TrackPushParams, String?>(coroutineDispatchers.default) {
    override suspend fun execute(params: TrackPushParams): Result<String?> = runCatchingSilent {
        val uid = params.uid
        // This event is sent before the track check, so it is logged even when the push has no
        // track.
        silentPushReporter.reportVarargEvent(
            PushSilentRequestOtpReport,
            UidParam(uid),
            PushIdParam(params.pushId),
            TrackIdParam(params.trackId)
        )
        // Without a track there is no code to request
        val trackId = params.trackId ?: return@runCatchingSilent Result.success(null)
        // The uid is searched among the accounts returned by the provider, and the result is null
        // when the account is not stored locally.
        val requestedAccount = accountsRetriever.getAccount().findByUid(uid)
        if (requestedAccount == null) {
            // There is no account to take an environment from, so the exception's PassportUid is
            // always built with the production environment.
            val environment = PassportEnvironment.PRODUCTION
            val exception = AccountNotFoundException(
                PassportUid(Environment.from(environment.commonEnvironment.id), uid)
            )
            // The missing-account failure is reported against the push and track before being
            // returned, just as request failures are at the end.
            silentPushReporter.reportTrackEvent(uid, params.pushId, trackId, exception)
            return@runCatchingSilent Result.failure(exception)
        }

        // The account's own uid value is sent as locationId, and its environment is mapped into
        // the network layer's form.
        getPush2faCodeRequest.runOnDispatcher(
            MasterTokenParams3(
                locationId = requestedAccount.uid.value,
                masterToken = requestedAccount.masterToken,
                environment = environmentDataMapper.map(requestedAccount.uid.environment),
                trackId = trackId
            )
        ).onSuccess {
            silentPushReporter.reportVarargEvent(
                PushSilentRequestOtpSuccessReport,
                UidParam(uid),
                PushIdParam(params.pushId),
                TrackIdParam(trackId)
            )
        }.onFailure {
            // onFailure only reports the error and passes the failed result on unchanged, so the
            // following map extracts the otp only on success.
            silentPushReporter.reportTrackEvent(uid, params.pushId, trackId, it)
        }.map { it.otp }
    }
}
