/*
 * Waits a short delay, then recreates the logout bottom-sheet activity, but skips the recreation
 * if the calling coroutine scope was cancelled while waiting.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.common.time.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

internal suspend fun CoroutineScope.recreateActivity(
    activity: LogoutBottomSheetActivity
) {
    // The delay value comes from TimeUtils.timeOf and is treated as milliseconds.
    delay(TimeUnit.MILLISECONDS.toMillis(TimeUtils.timeOf(0, 0, 0, 50)))
    // Recreate only if the scope was not cancelled during the delay.
    if (isActive) {
        // This check means the debug message is only logged when logging is enabled.
        if (Logger.isEnabled()) {
            Logger.log(LogLevel.DEBUG, null, "Manually recreating activity")
        }
        activity.recreate()
    }
}
