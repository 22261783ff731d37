package scheme

import app.metro.scheme2.ServiceStationId
import io.reactivex.Observable
import items.SchemeItemsRepository

/** Kind 3, the rows of a list that show [item]'s station (`advert.SchemeStepFunction` 4). */
class ItemFilter(private val item: ServiceStationId, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(rows: Any?): Any? = when (kind) {
        3 -> Observable.fromIterable((rows as List<*>).filterIsInstance<SchemeItemsRepository.Item>().filter { it.station.stationId == item.stationId })
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
