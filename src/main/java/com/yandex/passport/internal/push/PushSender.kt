package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.PushRegistrationRequest
import com.yandex.passport.data.network.PushRegistrationResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Sends the push service's registration of an account's push token ([PushService.registerPush]);
 * `push/LoginProviderFactory` kind 0 hands it to the push service. No push server is here: a registration
 * is refused, as the process's push performer's is, and the service retries it.
 */
internal class PushSender(dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    UseCase<PushRegistrationRequest, PushRegistrationResult>(dispatcher) {

    /** The notifications of the pushes it registers for (`badges/ServiceFactory` kind 3's form); nothing reads them yet. */
    var notifier: PushNotificationPresenter? = null
        private set
    var badgeFactory: PushNotificationFactory? = null
        private set

    constructor(context: Context, notifier: PushNotificationPresenter, badgeFactory: PushNotificationFactory) : this() {
        this.notifier = notifier
        this.badgeFactory = badgeFactory
    }

    override suspend fun handleEvent(params: PushRegistrationRequest): PushRegistrationResult =
        throw IllegalStateException("No push server")

    /**
     * Registers each of [request]'s push tokens for [uid] (its frame `PushSyncContinuation3`: a loop over the
     * tokens, each tried up to [MAX_TRIES] times); the registrations that went through.
     */
    suspend fun send(request: PushRequest, uid: Uid): Int {
        var count = 0
        for (token in request.pushTokens) {
            for (retry in 0 until MAX_TRIES) {
                if (execute(PushRegistrationRequest(uid.value, request.masterToken, uid.environment, token)).isSuccess) {
                    count++
                    break
                }
            }
        }
        return count
    }

    companion object {
        const val MAX_TRIES = PushService.MAX_ATTEMPTS
    }
}
