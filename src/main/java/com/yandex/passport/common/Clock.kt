package com.yandex.passport.common

import android.os.SystemClock

/** The library's time source: wall-clock time for stamps, elapsed time for intervals. */
open class Clock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    open fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
