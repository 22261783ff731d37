/*
 * Waits for a delay computed from TimeUtils.timeOf, logs at debug level when the logger is
 * enabled, and then recreates the given activity.
 */
package com.yandex.passport.internal.ui.router

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.time.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

internal suspend fun CoroutineScope.recreateActivityCoroutine(activity: GlobalRouterActivity) {
    val timeout = TimeUnit.MILLISECONDS.toMillis(TimeUtils.timeOf(0, 0, 0, 50))
    delay(timeout)
    // Returns without recreating if the scope is no longer active once the wait ends.
    if (!isActive) {
        return
    }
    val logger2 = Logger2.delegate
    if (logger2.isEnabled()) {
        Logger2.log(
            LogLevel2.DEBUG,
            null,
            "Manually recreating activity",
        )
    }
    activity.recreate()
}
