/*
 * Suspending step of the post-resume callback, identical in body to the pause step: emits
 * getTopActivity() into activityFlow.
 */
package com.yandex.passport.internal.ui.util

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
internal suspend fun ActivityTracker.emitActivityPostResumed() {
    (this.activityFlow.value as MutableStateFlow<Activity?>).emit(getTopActivity())
}
