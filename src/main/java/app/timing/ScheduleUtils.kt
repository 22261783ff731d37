package app.timing

import app.schedule.DailySchedule
import org.joda.time.LocalTime

object ScheduleUtils {
    /** Whether [time] is within the schedule's span: from its start up to its end, across midnight when the end comes first. */
    @JvmStatic
    fun isActive(schedule: DailySchedule, time: LocalTime): Boolean {
        val start = schedule.startTime()
        val end = schedule.endTime
        return if (start.isBefore(end)) !time.isBefore(start) && time.isBefore(end)
        else !time.isBefore(start) || time.isBefore(end)
    }
}
