/*
 * Parses a push message bundle on the push service's io dispatcher and returns the parsed data
 * with elapsedRealtimeNanos readings taken before and after, so the result records how long the
 * parse, including the dispatcher switch, took.
 */
package com.yandex.passport.internal.methods.performer

import android.os.SystemClock
import com.yandex.passport.internal.methods.PushProcessingRequest
import com.yandex.passport.internal.push.PushProcessingResult
import kotlinx.coroutines.withContext

internal suspend fun pushProcessingCoroutine(performer: OnPushMessageReceivedPerformer, request: PushProcessingRequest): PushProcessingResult {
    val start = SystemClock.elapsedRealtimeNanos()
    val pushService = performer.pushService
    val bundle = request.message.value
    val receivedData = withContext(pushService.coroutineDispatchers.io) {
        pushService.parse(bundle)
    }
    val end = SystemClock.elapsedRealtimeNanos()
    return PushProcessingResult(receivedData, start, end)
}
