/*
 * Runs one station-scoped query against o, with kind choosing both the expected type of o and the
 * call made. The calls are prompt-store lookups, scheme info lookups, a map lookup, and bookmark
 * changes and checks.
 */
package app.di.factory

import app.metro.scheme2.StationId
import app.scheme2.SearchPromptStore
import com.yandex.metrokit.scheme.data.ServiceStation
import com.yandex.metrokit.scheme.data.StationDetails
import com.yandex.metrokit.scheme.data.info_service.SchemeInfoService
import com.yandex.metrokit.scheme_manager.SchemeFavouritesManager

class StationQuery(
    private val stationId: StationId,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val infoService = o as SearchPromptStore
                return infoService.serviceStation(stationId)
            }

            1 -> {
                val infoService = o as SearchPromptStore
                return infoService.stationDetails(stationId)
            }

            2 -> {
                // Kind 2 repeats the kind 0 call, so both kinds return the same service station.
                val infoService = o as SearchPromptStore
                return infoService.serviceStation(stationId)
            }

            3 -> {
                // The SchemeInfoService calls take the raw stationId.value, whereas the
                // SearchPromptStore calls take the StationId itself.
                val details: StationDetails = (o as SchemeInfoService).resolveDetails(stationId.value)
                return details
            }

            4 -> {
                val serviceStation: ServiceStation = (o as SchemeInfoService).getServiceStation(stationId.value)
                return serviceStation
            }

            // The map is keyed by StationId rather than its value, and a missing key gives null.
            5 -> return (o as Map<*, *>)[stationId]

            6 -> {
                (o as SchemeFavouritesManager).bookmarkStation(stationId.value)
                // The bookmark changes return Unit so that the result still fits the Any? return
                // type.
                return Unit
            }

            7 -> {
                (o as SchemeFavouritesManager).unbookmarkStation(stationId.value)
                return Unit
            }

            8 -> {
                val manager = o as SchemeFavouritesManager
                return manager.isStationBookmarked(stationId.value)
            }

            else -> {
                // Every unlisted kind looks up the station as a Single (which fails when there is none).
                val infoService = o as SearchPromptStore
                return infoService.station(stationId).toSingle()
            }
        }
    }
}
