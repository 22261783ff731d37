/*
 * Suspending step of ActivityTracker's destroy callback: emits the destroyed activity into
 * destroyedFlow.
 */
package com.yandex.passport.internal.ui.util

import android.app.Activity
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("UNCHECKED_CAST")
internal suspend fun ActivityTracker.emitActivityDestroyed(activity: Activity) {
    (this.destroyedFlow.value as MutableSharedFlow<Activity>).emit(activity)
}
