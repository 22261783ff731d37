package app.station.card

import analytics.Analytics
import app.advert.MapRegion
import app.di3.SchemeHolder
import app.items.ListItemKind
import app.transfer.ui.StationAlertItem
import app.items.SpaceItem
import app.items.StubItem
import parcelable.UnitParcelA
import parcelable.UnitParcelB
import parcelable.UnitParcelC
import org.joda.time.DateTime
import org.joda.time.base.BaseDateTime
import refresh.RefreshState
import java.util.concurrent.TimeUnit
import org.joda.time.Instant
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class ValueMapper(
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kinds 6 (a coroutine dispatcher's safe cast) and 27 (the refresh timer of a RefreshState)
     * are made by nothing in the program. Every kind outside 0..28 takes the last branch, which needs an Int and yields true for any
     * nonzero value.
     */
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            Analytics.instance.reportEvent("station.open-map")
            Unit
        }
        1 -> !(value as Boolean)
        2 -> value as Boolean
        3 -> Unit
        4 -> (value as StationAlertItem).alerts
        5 -> Unit
        6 -> value as? ExecutorCoroutineDispatcher
        7 -> {
            val code = value as String
            // An unknown code falls back to PRODUCTION instead of returning null.
            MapRegion.values().firstOrNull { it.value == code }
                ?: MapRegion.PRODUCTION
        }
        8 -> {
            val seconds = value as Long
            // The value is in seconds, for example 90 becomes 90000 ms. The result is true only if
            // that instant is strictly before now.
            val time: BaseDateTime = DateTime(seconds * 1000)
            val currentTimeMillis = System.currentTimeMillis()
            time.millis < currentTimeMillis
        }
        9 -> !(value as Boolean)
        10 -> value === ListItemKind.SECOND
        11 -> value === ListItemKind.FIRST
        // The preferred scheme's stream holds its loaded components: each is available and is
        // its own content.
        12 -> value is SchemeHolder
        13 -> value as SchemeHolder
        14, 15 -> (value as CharSequence).toString()
        // Only 0 and 1 are valid. Any other index throws IllegalStateException.
        16 -> when (value as Int) {
            0 -> MapRegion.PRODUCTION
            1 -> MapRegion.TEST
            else -> error("Undefined index")
        }
        17 -> Unit
        18 -> Unit
        // The route details' rows: the closing row (app.route.ItemListAdapter's thirdItem) and
        // the spacer rows.
        19 -> value === StubItem.EMPTY
        20 -> value is SpaceItem
        21 -> value === UnitParcelA
        22 -> value === UnitParcelB
        23 -> value === UnitParcelC
        24 -> 300L
        25 -> (value as Int) == 5
        26 -> Unit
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
        28 -> Unit
        else -> (value as Int) != 0
    }
}
