/*
 * Waits a fixed delay, then reports the fallback state and hands that same state to the
 * activity-result launcher. If the calling coroutine is cancelled during the delay, both steps are
 * skipped.
 */
package com.yandex.passport.internal.ui.bouncer.fallback

import androidx.activity.compose.ManagedActivityResultLauncher
import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

internal class DelayedFallbackAction(
    private val reporter: BouncerReporter,
    private val state: FallbackState,
    private val callback: ManagedActivityResultLauncher<FallbackState, *>,
) {
    suspend operator fun invoke() {
        // Converting milliseconds to milliseconds leaves the timeOf value unchanged.
        delay(
            TimeUnit.MILLISECONDS.toMillis(TimeUtils.timeOf(0L, 0L, 0L, 120L))
        )

        reporter.reportData(state)
        callback.launch(state)
    }
}
