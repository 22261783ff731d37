/*
 * Runs as the suspend block of a coroutine. It reads the uid, analytics and device values from the
 * method and hands them to the performer. On failure it uses the performer's exception mapper, and
 * the fallback is an ApiFailureException carrying the error message, or an empty string when the
 * message is null.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.methods.AcceptDeviceAuthorizationMethod
import kotlinx.coroutines.CoroutineScope
import app.util2.Helpers

/**
 * Accepts the device authorization and turns a failure into a mapped passport exception.
 */
internal class ExceptionWrappingCoroutine(
    private val method: AcceptDeviceAuthorizationMethod,
    private val performer: AcceptDeviceAuthorizationPerformer
) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        val uid = Helpers.uidToCore(method.environmentUid.uid)
        val analyticsParam = method.analyticsParam.value
        val device = method.deviceParam.value

        // Throwing inside recoverCatching replaces the failure with the mapped exception. A
        // successful result is returned unchanged.
        return performer.acceptDeviceAuthorization(uid, analyticsParam, device).recoverCatching { e ->
            throw performer.exceptionMapper.map(e, otherError = ApiFailureException(e.message ?: ""))
        }
    }
}
