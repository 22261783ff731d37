/*
 * Blocks on the push 2FA code use case with the uid, track id and push id. A failure is remapped
 * through the exception mapper, so callers see the mapped exception.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.internal.methods.GetPushCodeMethod
import com.yandex.passport.internal.usecase.GetPush2faCodeUseCase
import com.yandex.passport.internal.usecase.TrackPushParams
import kotlinx.coroutines.runBlocking

/** A push's one-time code ([GetPush2faCodeUseCase]), by its track and push id (`PerformerSet` names it `getPushCodePerformer`). */
internal class GetOtpByTrackPerformer2(
    private val getPush2faCodeUseCase: GetPush2faCodeUseCase,
    private val exceptionMapper: ExceptionMapper,
) : MethodPerformer<GetPushCodeMethod> {

    override fun perform(method: GetPushCodeMethod): Result<String?> = runBlocking {
        // `recoverCatching` rethrows the mapped exception and catches it again, so a failure stays
        // a failure carrying the mapped error; a success passes through untouched.
        getPush2faCodeUseCase.runOnDispatcher(TrackPushParams(method.uid.value, method.trackId, method.pushId))
            .recoverCatching { throw exceptionMapper.map(it) }
    }
}
