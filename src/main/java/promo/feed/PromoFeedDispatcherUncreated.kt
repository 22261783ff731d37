// Types 17, 18, 22, 24, 27 and 28 of promo.feed.PromoFeedDispatcher's apply (accept's 12 and apply's 11, 13, 15 are in the class): nothing in
// the program makes a dispatcher of these types, and the classes they read (app.ui.ItemMapper,
// app.mapping.Condition, app.schedule.DailySchedule, app.timing.ScheduleUtils, app.time.TimeUtils,
// app.mapping.MapperFunction, EventMapper kind 28) are written from these reads; optional.Absent is
// koptional's None. They stood in the class's `when` as below.
package promo.feed

import app.base.ActionSource
import app.dispatch.FunctionReferenceAdapter
import app.events.EventMapper
import app.mapping.Condition
import app.mapping.MapperFunction
import app.schedule.DailySchedule
import app.time.TimeUtils
import app.timing.ScheduleUtils
import app.ui.ItemMapper
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import com.gojuno.koptional.None as Absent
import org.joda.time.LocalTime

internal fun uncreatedDispatcherApply(type: Int, target: Any?, t: Any?): Any? = when (type) {
            17, 24 -> (target as ItemMapper).invoke(t)
            // Types 18 and 22 discard the mapper's result and emit Absent.
            18, 22 -> {
                (target as EventMapper).invoke(t)
                Absent
            }
            27 -> (target as Condition).invoke(t)
            28 -> {
                // Waits until the schedule's next boundary: its end while active, otherwise its start.
                val schedule = target as DailySchedule?
                if (schedule == null) {
                    Observable.empty<Any>()
                } else {
                    // The time is read in the schedule's own zone, so it compares with its start
                    // and end times on the same clock.
                    val time = LocalTime.now(schedule.zone)
                    val delay = if (ScheduleUtils.isActive(schedule, time)) TimeUtils.millisBetween(time, schedule.endTime)
                    else TimeUtils.millisBetween(time, schedule.startTime())
                    Observable.timer(delay, TimeUnit.MILLISECONDS).map(MapperFunction(0, EventMapper(28)))
                }
            }
            else -> (target as EventMapper).invoke(t)
}

internal fun uncreatedDispatcherAccept(type: Int, target: Any?, t: Any?) {
    when (type) {
    }
}
