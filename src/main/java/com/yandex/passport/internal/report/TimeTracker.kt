package com.yandex.passport.internal.report

import android.os.SystemClock

/**
 * Times a sign-in screen's states (the bouncer's, the sloth's): for each kind of state, how long
 * after the tracker was made it was first shown.
 */
internal class TimeTracker {
    private val start = SystemClock.elapsedRealtime()
    private val firstShown = LinkedHashMap<String, Long>()

    fun trackState(state: Any) {
        firstShown.getOrPut(state.javaClass.name) { SystemClock.elapsedRealtime() - start }
    }
}
