/*
 * Fetches a push two-factor code for a track id and uid, blocking until done. It returns the code
 * as a nullable string, or a failure rewritten by the exception mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.methods.GetOtpByTrackMethod
import com.yandex.passport.internal.usecase.GetPush2faCodeUseCase
import com.yandex.passport.internal.usecase.TrackPushParams
import kotlinx.coroutines.runBlocking

internal class GetOtpByTrackPerformer(
    private val getOtpByTrackUseCase: GetPush2faCodeUseCase,
    private val exceptionMapper: ExceptionMapper
) : MethodPerformer<GetOtpByTrackMethod> {
    override fun perform(method: GetOtpByTrackMethod): Result<String?> = runBlocking {
        val uid = method.uid
        val trackId = method.trackId
        // The typed track id and uid are unwrapped to raw values, and no push id is sent.
        getOtpByTrackUseCase.runOnDispatcher(TrackPushParams(trackId = trackId.value, pushId = null, uid = uid.value)).recoverCatching {
            // The mapper also receives the track id, and otherError supplies ApiFailureException
            // with the cause's message, or empty text.
            throw exceptionMapper.map(it, trackId = trackId.value, otherError = ApiFailureException(it.message ?: ""))
        }
    }
}
