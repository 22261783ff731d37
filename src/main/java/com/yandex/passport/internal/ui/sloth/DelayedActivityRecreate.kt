/*
 * Waits briefly, then recreates the standalone activity, but only if the given scope is still
 * active.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.common.time.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

internal class DelayedActivityRecreate(
    private val activity: StandaloneSlothActivity,
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        val time = TimeUtils.timeOf(0, 0, 0, 50)
        // Converting milliseconds to milliseconds returns the TimeUtils value unchanged.
        delay(
            TimeUnit.MILLISECONDS.toMillis(time)
        )
        // The check runs after resuming, so recreation is skipped when the passed scope was
        // cancelled during the wait.
        if (scope.isActive) {
            if (Logger.isEnabled()) {
                Logger.log(LogLevel.DEBUG, null, "Manually recreating activity")
            }
            activity.recreate()
        }
    }
}
