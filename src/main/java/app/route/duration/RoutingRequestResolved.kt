package app.route.duration

import app.metro.scheme2.ServiceStationInfo

/** A routing request whose two ends are resolved to their scheme stations. */
data class RoutingRequestResolved(val from: ServiceStationInfo, val to: ServiceStationInfo)
