package app.route.duration

import app.metro.scheme2.StationId
import com.yandex.metrokit.scheme.data.routing.RoutingRequest

/** The stations of the last route asked for (the search prompt's lastRoutingRequest), first to last. */
class RoutingRequestStations(request: RoutingRequest) {
    val stationIds: List<StationId> = request.stationIds.map(::StationId)
}
