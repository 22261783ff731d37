// The kinds of ValueMapper that nothing in the program creates and that read classes in no file
// (6: a coroutine type check on Yc.v_2, 27: the refresh timer of a refresh.RefreshState); kinds 0
// and 8 are back in the class. This stays out of the build (README, "Files out of the build").
package app.station.card

import refresh.RefreshState
import java.util.concurrent.TimeUnit
import org.joda.time.Instant
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

internal fun uncreatedValueMapper(kind: Int, value: Any?): Any? = when (kind) {
        6 -> value as? Yc.v_2
        27 -> {
            val state = value as RefreshState
            val period = state.updatePeriod.millis
            val offset = period - Instant().millis
            // delay = lastUpdate + period - now, floored at 0. For example, a last update 100 s
            // ago with a 300 s period gives 200 s, and one older than the period fires at once.
            val delay = (state.lastUpdate.millis + offset).coerceAtLeast(0L)
            val unit = TimeUnit.MILLISECONDS
            val scheduler: Scheduler = Schedulers.computation()
            Observable.interval(delay, period, unit, scheduler)
        }
    else -> throw AssertionError(kind)
}
