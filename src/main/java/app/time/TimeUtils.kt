package app.time

import org.joda.time.LocalTime

object TimeUtils {
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    /** Milliseconds from [from] until the next [to] of the day (the next day's when [to] is not later). */
    @JvmStatic
    fun millisBetween(from: LocalTime, to: LocalTime): Long {
        val delta = (to.millisOfDay - from.millisOfDay).toLong()
        return if (delta > 0) delta else delta + DAY_MILLIS
    }
}
