package com.yandex.passport.internal.push

import kotlinx.coroutines.Job as y0_2

class PushSyncContinuation(private val pushService: y0_2) {

    /**
     * Suspends until pushService.join() finishes; nothing is handed back to the caller.
     */
    suspend operator fun invoke() {
        pushService.join()
    }
}
