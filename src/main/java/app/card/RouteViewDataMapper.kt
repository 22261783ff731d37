/*
 * Converts scheme data into view models for the route card. A service becomes a route segment
 * service with localized names and a resolved style, and a station becomes a header model. Its
 * companion picks one duration from a list of routes.
 */
package app.card

import app.scheme.ResourcesHolder
import app.route.RouteAlertFormatter
import app.route.RouteDetailsMapper
import app.intents.StationViewModel
import org.joda.time.Duration
import org.joda.time.Instant
import app.route.duration.RouteWithAlternatives
import app.routing.ViaPointsRepository
import app.metro.scheme2.ServiceInfo2
import app.metro.scheme2.StationInfo
import app.advert.MetroKitSettings
import app.core.MultiAdapter
import app.dispatch6.TaggedHolder

class RouteViewDataMapper(
    val cardPosition: CardPosition,
    val updatedAt: Instant?,
    val isSelected: Boolean?,
    val timeFormatter: TaggedHolder,
    val pointMapper: MultiAdapter,
    val alertFormatter: RouteAlertFormatter,
    val detailsMapper: RouteDetailsMapper,
    val configurationManager: ResourcesHolder,
    val debugPreferences: MetroKitSettings,
    val viaPointsRepository: ViaPointsRepository
) {

    /**
     * A missing short name stays null instead of being localized.
     */
    fun mapRouteItem(service: ServiceInfo2) = route.segment.ServiceInfo2(
        timeFormatter.localize(service.name),
        service.shortName?.let { timeFormatter.localize(it) },
        pointMapper.resolveServiceStyle(service.styles)
    )

    /**
     * The service item is null when the station has no display service, has no styles, or its
     * style does not resolve.
     */
    internal fun mapHeader(stationInfo: StationInfo) = StationViewModel(
        stationInfo.station.id,
        timeFormatter.localize(stationInfo.station.name),
        stationInfo.displayService?.styles?.let { pointMapper.resolveServiceStyle(it)?.serviceItem }
    )

    companion object {

        // For durations of 20 and 15 minutes this returns 15; among equal durations the first
        // route's is kept.
        @JvmStatic
        fun sumDurations(list: List<RouteWithAlternatives>): Duration? {
            // The shortest route's time; null for no routes.
            return list.map { it.route.getDuration() }.minByOrNull { it.millis }
        }
    }
}
