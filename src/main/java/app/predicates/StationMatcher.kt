package app.predicates

import app.metro.scheme2.StationId
import app.transfer.ui.TransferStationItem
import io.reactivex.functions.Predicate

/** Keeps the items of [stationId]; [kind] 2: a station card's transfer rows (SchemeWindowActionAdapter 14). */
class StationMatcher(val stationId: StationId, val kind: Int) : Predicate<TransferStationItem> {
    override fun test(item: TransferStationItem): Boolean = item.stationId == stationId
}
