package com.yandex.passport.internal.impl

import androidx.activity.result.ActivityResultRegistry
import kotlinx.coroutines.CoroutineScope

/**
 * Written (no file holds it; `api/AuthFlowFactory` makes it, [ActivityResultDispatcher] reads it):
 * an activity-result flow's host: the registry its results come from and the [scope] on which
 * each result is handed to its flows.
 */
class EventReporter(@JvmField val registry: ActivityResultRegistry?, @JvmField val scope: CoroutineScope)
