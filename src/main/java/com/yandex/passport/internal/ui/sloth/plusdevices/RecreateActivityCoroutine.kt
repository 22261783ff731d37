/*
 * Waits, then recreates the helper activity, writing a debug log line first when the logger is
 * enabled.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.time.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

// Recreates the activity after a short delay unless the scope was cancelled meanwhile.
internal suspend fun recreateActivity(coroutineScope: CoroutineScope, activity: ManagingPlusDevicesHelperActivity) {
    val delayMillis = TimeUtils.timeOf(0, 0, 0, 50)
    delay(TimeUnit.MILLISECONDS.toMillis(delayMillis))
    // This check skips recreation if the passed scope ended during the wait, because delay only
    // reacts to cancellation of the calling coroutine, which need not be this scope.
    if (coroutineScope.isActive) {
        if (Logger2.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "Manually recreating activity")
        }
        activity.recreate()
    }
}
