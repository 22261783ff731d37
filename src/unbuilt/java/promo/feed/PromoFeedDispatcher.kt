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
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import optional.Absent
import org.joda.time.LocalTime

/** Adapts a callback to RxJava's consumer, function and predicate interfaces; [type] selects how [target] is used. */
class PromoFeedDispatcher(private val type: Int, private val target: Any?) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {

    /**
     * The type must match the target's class. For example, 4 or 6 with anything but
     * PromoFeedAnalytics throws ClassCastException.
     */
    override fun accept(t: Any?) {
        when (type) {
            4, 6 -> (target as PromoFeedAnalytics).invoke(t)
            12 -> (target as FunctionReferenceAdapter).invoke(t)
            else -> (target as EventMapper).invoke(t)
        }
    }

    override fun apply(t: Any?): Any? {
        return when (type) {
            // Types 0 and 1 expect a PromoFeedStep target and a Unit input.
            0, 1 -> (target as PromoFeedStep).invoke(t as Unit)
            2, 3, 13 -> (target as FunctionReferenceAdapter).invoke(t)
            5, 7 -> (target as PromoFeedReporter).invoke(t)
            8, 11, 15 -> (target as ActionSource).invoke(t)
            // Type 10 discards the mapper's result and emits Unit instead.
            10 -> {
                (target as EventMapper).invoke(t)
                Unit
            }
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
                    bb.b0_2.b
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
    }

    /**
     * The mapper must return a Boolean, or the cast throws.
     */
    override fun test(t: Any?): Boolean {
        return (target as EventMapper).invoke(t) as Boolean
    }

}
