/*
 * Waits a short fixed time, then forces the activity's bottom sheet into the expanded state and
 * registers the activity's sheet callback on the same behavior. The sheet view and the callback
 * are both read from the activity only after the delay.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.passport.common.time.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class BottomSheetExpander(
    private val activity: LogoutBottomSheetActivity,
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        // The wait length comes from TimeUtils.timeOf, and the TimeUnit conversion from
        // milliseconds to milliseconds leaves that number unchanged.
        delay(TimeUnit.MILLISECONDS.toMillis(TimeUtils.timeOf(0, 0, 0, 100)))

        val bottomSheetBehavior = activity.bottomSheetView.value.sheetBehavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The callback is registered only after the state has been set.
        bottomSheetBehavior.addBottomSheetCallback(activity.bottomSheetBehaviorCallback.value)
    }

    /** [run] in its own scope, as the button-state collector ([collectButtonState]) starts it. */
    suspend fun start() = coroutineScope { run(this) }
}
