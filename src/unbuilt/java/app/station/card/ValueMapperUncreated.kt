// The kinds of ValueMapper that nothing in the program creates (0: the station card's open-map
// report, 6: a coroutine type check, 8: a time in seconds before now, 27: the refresh timer of a
// refresh state). Their classes (Analytics.shared, Yc.v_2, Id.c_2, refresh.RefreshState) are in no
// file, so this stays out of the build (README, "Files out of the build").
package app.station.card

import analytics.Analytics
import refresh.RefreshState
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Instant
import org.joda.time.base.BaseDateTime
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

internal fun uncreatedValueMapper(kind: Int, value: Any?): Any? = when (kind) {
        0 -> {
            Analytics.shared.reportEvent("station.open-map")
            Unit
        }
        6 -> value as? Yc.v_2
        8 -> {
            val seconds = value as Long
            // The value is in seconds, for example 90 becomes 90000 ms. The result is true only if
            // that instant is strictly before now.
            val time: BaseDateTime = DateTime(seconds * 1000)
            // Unused read of a static field.
            @Suppress("UNUSED_VARIABLE")
            val reference = Id.c_2.a
            val currentTimeMillis = System.currentTimeMillis()
            time.millis < currentTimeMillis
        }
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
