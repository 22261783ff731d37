package com.yandex.passport.internal.push

import Yc.y0_2

class PushSyncContinuation(private val pushService: y0_2) {

    /**
     * Suspends until pushService.m() finishes; nothing is handed back to the caller.
     */
    suspend operator fun invoke() {
        pushService.m()
    }
}
