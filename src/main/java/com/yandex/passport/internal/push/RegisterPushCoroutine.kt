/*
 * Registers a push token with the backend for one authorized account and reports the outcome.
 * registerPush builds the request from the account id, master token, mapped environment and token.
 * On success it reports PushRegistrationSucceeded and passes the response data to onRegistered. On
 * failure it reports PushRegistrationFailed with the error and calls retryRegistration.
 * RegisterPushCoroutine wraps the call as a suspend lambda so it can be launched.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.data.network.PushRegistrationRequest
import com.yandex.passport.internal.AuthorizedAccount
import com.yandex.passport.internal.report.PushRegistrationFailed
import com.yandex.passport.internal.report.PushRegistrationSucceeded
import com.yandex.passport.internal.report.IntParam as ReportParam
import com.yandex.passport.internal.report.IntParam as StringParam
import com.yandex.passport.internal.report.IntParam as ThrowableParam
import com.yandex.passport.internal.report.IntParam as ValueParam

internal suspend fun PushService.registerPush(
    loginProperties: AuthorizedAccount,
    token: String,
    pushPayload: PushPayload
) {

    val uid = loginProperties.uid

    // fold handles the failure of the use case as a value, not as a thrown exception, so a failed
    // request leads only to a report and a retry.
    requestUseCase.execute(
        PushRegistrationRequest(
            loginProperties.accountId,
            loginProperties.masterToken,
            environmentMapper.map(uid.environment),
            token
        )
    ).fold(
        onSuccess = { result ->
            reporter.report(
                PushRegistrationSucceeded,
                ReportParam(uid),
                ValueParam(currentDeviceId() ?: "", 22),
                ValueParam(applicationDetailsProvider.getApplicationName(), 1, false),
                StringParam(pushPayload.pushId, 11),
                ReportParam(pushPayload.pushType, 14),
                StringParam(pushPayload.pushSource, 13),
            )

            onRegistered(loginProperties, pushPayload, result.data)
        },
        onFailure = { error ->
            reporter.report(
                PushRegistrationFailed,
                ReportParam(uid),
                ThrowableParam(error),
                StringParam(pushPayload.pushId, 11),
                ReportParam(pushPayload.pushType, 14),
                StringParam(pushPayload.pushSource, 13),
            )
            retryRegistration(pushPayload, loginProperties)
        }
    )
}

/** [registerPush] as the coroutine that [PushLaunchLambda] launches. */
internal class RegisterPushCoroutine(
    private val service: PushService,
    private val account: AuthorizedAccount,
    private val token: String,
    private val payload: PushPayload,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = service.registerPush(account, token, payload)
}
