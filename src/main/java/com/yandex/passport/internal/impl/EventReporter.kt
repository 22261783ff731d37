package com.yandex.passport.internal.impl

import androidx.activity.result.ActivityResultRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

/**
 * An activity-result flow's host: the registry its results come from and the [scope] on which each
 * result is handed to its flows (`api/AuthFlowFactory` makes it, [ActivityResultDispatcher] reads
 * it).
 */
class EventReporter(@JvmField val registry: ActivityResultRegistry?, @JvmField val scope: CoroutineScope) {

    /**
     * As its frame `ImplRetryContinuation` runs it (two flags kept, the answer handed back as is): whether a
     * flow may be launched again on this host: its [scope] still active and, with [needsRegistry], a registry
     * to take the result; with [yieldFirst] the results already on their way are handed on first.
     */
    suspend fun retry(yieldFirst: Boolean, needsRegistry: Boolean): Boolean {
        if (yieldFirst) yield()
        return scope.isActive && (!needsRegistry || registry != null)
    }
}
