package com.yandex.passport.internal.push

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.PushRegistrationRequest
import com.yandex.passport.data.network.PushRegistrationResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Written (in no file; `push/LoginProviderFactory` kind 0 hands it to the push service, whose
 * registration of an account's push token it sends: [PushService.registerPush]). No push server is
 * here: a registration is refused, as the process's push performer's is, and the service retries it.
 */
internal class PushSender(dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    UseCase<PushRegistrationRequest, PushRegistrationResult>(dispatcher) {

    override suspend fun handleEvent(params: PushRegistrationRequest): PushRegistrationResult =
        throw IllegalStateException("No push server")
}
