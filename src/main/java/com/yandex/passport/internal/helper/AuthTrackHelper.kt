/*
 * Requests device codes for device login and pushes an authorization onto a track for a stored
 * account, and reports outcomes as Kotlin Result values instead of throwing. fetchDeviceCode
 * builds registration params from the master credentials' client id and the mapped environment,
 * records an analytics event for the request outcome, and then converts the response into a
 * DeviceCode. sendAuthToTrack finds the account by uid, refuses some alias types, and otherwise
 * sends its master token with the track and session data. It reports started, success and error
 * events through the feature-gated reporter.
 */
package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.DeviceCodeRequest
import com.yandex.passport.data.network.DeviceCodeUseCase
import com.yandex.passport.data.network.DeviceRegistrationParams
import com.yandex.passport.data.network.TrackedParams
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.AccountErrorEvent
import com.yandex.passport.internal.report.EsiaStartedEvent
import com.yandex.passport.internal.report.EsiaSuccessEvent
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter4

internal class AuthTrackHelper(
    clientChooser: ClientChooser,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val sendAuthToTrackRequest: DeviceCodeUseCase,
    private val getDeviceCodeRequest: DeviceCodeRequest,
    private val reporter: FeatureGatedReporter4,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val appAnalyticsTracker: AnalyticsTrackerWrapper,
    private val masterCredentialsProvider: MasterCredentialsProvider,
) {

    /**
     * Получает код устройства.
     */
    @JvmName("fetchDeviceCode")
    suspend fun fetchDeviceCode(
        environment: Environment,
        deviceName: String,
        clientBound: Boolean,
    ): Result<DeviceCode> {
        // The client id comes from the master credentials of the same environment that the request
        // is sent to.
        val clientCredentials = masterCredentialsProvider.getCredentials(environment)

        // The analytics hooks run before mapCatching, so an exception thrown while building
        // DeviceCode fails the Result but is not tracked as deviceCodeError.
        return getDeviceCodeRequest.requestDeviceCode(
            params = DeviceRegistrationParams(
                environment = environmentDataMapper.toDataEnvironment(environment),
                deviceName = deviceName,
                clientId = clientCredentials.clientId,
                clientBound = clientBound,
            )
        ).onSuccess {
            // The success event carries no parameters, while the error branch below sends
            // success=0 and the error's toString().
            appAnalyticsTracker.trackEvent(AnalyticsEvent.deviceCodeRequested, emptyMap())
        }.onFailure { error ->
            appAnalyticsTracker.trackEvent(AnalyticsEvent.deviceCodeError,
                mapOf(
                    "success" to "0",
                    "error" to error.toString()))
        }.mapCatching { response ->
            DeviceCode(
                interval = response.interval, expiresIn = response.expiresIn,
                deviceCode = response.deviceCode,
                userCode = response.userCode,
                verificationUrl = response.verificationUrl
            )
        }
    }

    /**
     * The Result fails with AccountNotFoundException when no account has the uid, with
     * ApiFailureException for the listed alias types, or with the request's own error; it succeeds
     * with Unit only after the request succeeds.
     */
    @JvmName("sendAuthToTrack")
    suspend fun sendAuthToTrack(
        uid: Uid,
        trackId: String,
        sessionId: String,
        status: String?,
    ): Result<Unit> {
        // Reported before the lookup, so every call is counted as started, even when the account
        // is missing or refused.
        reporter.reportVarargEvent(EsiaStartedEvent.instance, PushExtraParam(trackId), PushExtraParam(uid))
        // A null from findByUid falls through to the elvis branch, which yields
        // AccountNotFoundException for the uid.
        return (accountsRetriever.getAccount().findByUid(uid)?.let { account ->
            // типы аккаунтов, для которых операция не поддерживается
            if (account.accountInfo.primaryAliasType in listOf(12, 10)) {
                // Returned without any network call, and the message includes the alias number as
                // it is.
                Result.failure(ApiFailureException("Unsupported account type: ${account.accountInfo.primaryAliasType}"))
            } else {
                // sessionId travels in the extra field, and a null status becomes the tag
                // selected_2fa_picture; fold rewraps the response as Unit so callers see only
                // success or the original error.
                sendAuthToTrackRequest.execute(
                    TrackedParams(
                        environment = environmentDataMapper.toDataEnvironment(uid.environment),
                        locationId = account.locationId(),
                        masterToken = account.masterToken,
                        extra = sessionId,
                        trackId = trackId,
                        extraTag = status ?: "selected_2fa_picture",
                    ),
                ).fold(
                    onSuccess = {
                        reporter.reportVarargEvent(EsiaSuccessEvent.instance, PushExtraParam(trackId),
                            PushExtraParam(uid))
                        Result.success(Unit)
                    },
                    onFailure = { error ->
                        Result.failure(error)
                    }
                )
            }
        } ?: Result.failure(AccountNotFoundException(uid))).also { result: Result<Unit> ->
            result.exceptionOrNull()?.let {
                // Runs for every failure branch, including not-found and unsupported type; a null
                // exception message is reported as the text "null".
                reporter.reportVarargEvent(AccountErrorEvent.instance,
                    PushExtraParam(trackId),
                    PushExtraParam(uid),
                    ReportExtras(it.message.toString()))
            }
        }
    }
}
