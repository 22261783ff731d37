/*
 * Waits up to five minutes for the analytics tracker result and wraps its device id as a DeviceId,
 * or returns null when the result has none.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.time.duration
import com.yandex.passport.common.value.DeviceId

internal class AnalyticsTokenLoader(private val service: PushService) {

    suspend fun load(): DeviceId? {
        val result = service.analyticsTracker.awaitResult(duration(minutes = 5))
        return result.deviceId?.let { DeviceId(it) }
    }
}
