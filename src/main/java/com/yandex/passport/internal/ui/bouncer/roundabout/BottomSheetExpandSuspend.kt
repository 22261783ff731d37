/*
 * Waits briefly, then expands the activity's bottom sheet and registers a dialog-state callback on
 * the sheet's behavior.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import app.android.util.AndroidUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit
import ui.behavior.DialogStateAdapter

internal class BottomSheetExpandSuspend(
    private val activity: AuthOptions,
) {
    suspend fun invoke() {
        val totalDelay = AndroidUtils.durationToMillis(
            0,
            0,
            0,
            0,
            100
        )
        // Converting milliseconds to milliseconds returns the value unchanged, so the wait is
        // exactly totalDelay.
        delay(
            TimeUnit.MILLISECONDS.toMillis(totalDelay)
        )
        activity.layout.sheetBehavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // The callback is added on each invoke, so repeated calls leave several adapters on
            // the same behavior.
            addBottomSheetCallback(DialogStateAdapter(2, activity))
        }
    }
}
