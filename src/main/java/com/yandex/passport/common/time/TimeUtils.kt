package com.yandex.passport.common.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A moment or span of the library, in milliseconds ([value]); [timeOf] gives one from whole
 * seconds, [format] a moment as text (UTC, to the millisecond).
 */
data class TimeUtils(val value: Long) {
    companion object {
        @JvmStatic
        fun timeOf(seconds: Int): Long = TimeUnit.SECONDS.toMillis(seconds.toLong())

        /** A span from hours, minutes, seconds and milliseconds (the screens' short delays). */
        @JvmStatic
        fun timeOf(hours: Long, minutes: Long, seconds: Long, millis: Long): Long =
            TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds) + millis

        @JvmStatic
        fun format(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(millis))
    }
}
