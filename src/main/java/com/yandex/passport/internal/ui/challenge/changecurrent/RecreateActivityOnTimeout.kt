/*
 * Schedules a delayed recreation of the activity on the given coroutine scope.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun recreateActivityOnTimeout(scope: CoroutineScope, activity: SetCurrentAccountActivity) {
    scope.launch {
        // Calling toMillis on MILLISECONDS returns its argument unchanged, so the wait is timeOf's
        // result read as milliseconds.
        delay(TimeUnit.MILLISECONDS.toMillis(TimeUtils.timeOf(0, 0, 0, 50)))
        // Recreate only if the launched scope was not cancelled while waiting
        if (isActive) {
            // The debug line is written only when the logger is enabled.
            if (Logger2.isEnabled()) {
                Logger2.log(LogLevel2.DEBUG, null, "Manually recreating activity")
            }
            activity.recreate()
        }
    }
}
