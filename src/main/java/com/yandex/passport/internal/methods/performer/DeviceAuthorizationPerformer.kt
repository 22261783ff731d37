/*
 * Sends an account's sign-in to a track. The uid is converted to the core type and the account is
 * found in the synchronized account list. Then its master token goes with the track id to the
 * backend request.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.data.network.DeviceCodeUseCase
import com.yandex.passport.data.network.TrackedParams
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.SendAuthToTrackMethod
import conversion.uidToCore
import coroutines.runBlockingCatching

/**
 * The account of the method's uid signs the track in (the backend's send-auth-to-track request, by
 * its master token; `PerformerSet` names it `sendAuthToTrackPerformer`).
 */
internal class DeviceAuthorizationPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val sendAuthToTrackRequest: DeviceCodeUseCase,
    private val exceptionMapper: ExceptionMapper,
) : MethodPerformer<SendAuthToTrackMethod> {

    override fun perform(method: SendAuthToTrackMethod): Result<Unit> = runBlockingCatching {
        val uid = method.uid.uidToCore()
        // A uid with no account on the device fails with AccountNotFoundException, which
        // exceptionMapper then translates like a request failure.
        val account = accountsRetriever.getAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        sendAuthToTrackRequest.executeRequest(TrackedParams(uid.environment, uid.value, account.masterToken, method.trackId, null, "")).getOrThrow()
        // Unit replaces the request's value, so the method's result carries nothing.
        Unit
    }.recoverCatching { throw exceptionMapper.map(it) }
}
