/*
 * Retries push registration after a pause set by a flag: delayedRegistration sleeps for the
 * configured number of milliseconds, then calls retryRegistration with the same payload and
 * account. DelayedRegistrationCoroutine wraps that call as a suspend lambda so it can be launched.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.AuthorizedAccount
import com.yandex.passport.internal.flags.Flags
import kotlinx.coroutines.delay

internal suspend fun PushService.delayedRegistration(
    pushPayload: PushPayload,
    loginProperties: AuthorizedAccount
) {
    // Cancelling during this delay ends the coroutine, so the retry never runs.
    delay(flagRepository.get(Flags.PUSH_REGISTRATION_RETRY_DELAY_MS).toLong())
    retryRegistration(pushPayload, loginProperties)
}

/** [delayedRegistration] as the coroutine that [PushLaunchLambda] launches. */
internal class DelayedRegistrationCoroutine(
    private val service: PushService,
    private val payload: PushPayload,
    private val account: AuthorizedAccount,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = service.delayedRegistration(payload, account)
}
