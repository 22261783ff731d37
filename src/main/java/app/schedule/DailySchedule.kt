package app.schedule

import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

/** A span of each day, from its start to [endTime], on the clock of [zone]; it may pass midnight. */
class DailySchedule(private val start: LocalTime, val endTime: LocalTime, val zone: DateTimeZone) {
    fun startTime(): LocalTime = start
}
