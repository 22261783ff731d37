/*
 * Suspending step of the pause callback: emits the top activity, read when the coroutine runs.
 */
package com.yandex.passport.internal.ui.util

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
internal suspend fun ActivityTracker.emitActivityPaused() {
    (this.activityFlow.value as MutableStateFlow<Activity?>).emit(getTopActivity())
}
