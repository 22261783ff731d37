package com.yandex.passport.internal.ui.util

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * 0 the top resumed activity's state (none at first; the tracker emits it on each pause and
 * resume), 1 whether an activity of the process is in the foreground, 2 the top activity read-only
 * (a guess: the tracker makes it and reads it nowhere). `ActivityTracker` makes its flows lazily
 * through it, by [kind].
 */
internal class ActivityFlowFactory(private val tracker: ActivityTracker, private val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> MutableStateFlow<Activity?>(null)
        1 -> (tracker.activityFlow.value as StateFlow<Activity?>).map { it != null }
        2 -> (tracker.activityFlow.value as MutableStateFlow<Activity?>).asStateFlow()
        else -> throw IllegalArgumentException("ActivityFlowFactory kind $kind")
    }
}
