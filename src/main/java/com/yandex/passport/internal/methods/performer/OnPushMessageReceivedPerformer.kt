package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.PushProcessingRequest
import com.yandex.passport.internal.push.PushService
import kotlinx.coroutines.runBlocking

/**
 * A push the host received runs [pushProcessingCoroutine] through [pushService]; a push that can't be
 * parsed, or names no signed-in account, comes back as the failure (`PerformerSet` names it).
 */
internal class OnPushMessageReceivedPerformer(
    val pushService: PushService,
) : MethodPerformer<PushProcessingRequest> {

    override fun perform(method: PushProcessingRequest): Result<Boolean> = runCatching {
        runBlocking { pushProcessingCoroutine(this@OnPushMessageReceivedPerformer, method) }.receivedData.uid > 0
    }
}
