package com.yandex.passport.common.time

import java.util.concurrent.TimeUnit

/** A moment or span of the library, in milliseconds ([millis]); [timeOf] gives one from whole seconds. */
data class TimeUtils(val millis: Long) {
    companion object {
        @JvmStatic
        fun timeOf(seconds: Int): Long = TimeUnit.SECONDS.toMillis(seconds.toLong())
    }
}
