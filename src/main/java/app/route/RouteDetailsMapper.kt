/*
 * Walks a route's sections once, in order, carrying a running start instant that each section's
 * duration moves forward. Rides and transfers each go to their own builder, while an exit adds no
 * part and only patches its alerts onto the part already built. The builders share small helpers
 * that localize titles and names, style services, fold alerts into one row and format instants as
 * clock text. Nothing is kept between calls.
 */
package app.route

import android.os.Parcelable
import app.alerts.AlertWrapper
import app.core.MultiAdapter
import app.dispatch6.TaggedHolder
import app.items.AdditionalInfoItem
import app.items.AlertItem
import app.items.DepartureItem
import app.items.DestinationItem
import app.items.RouteStation
import app.items.ServiceInfoItem
import app.items.StationStop
import app.items.TransferItem
import app.items.TransitGroup
import app.metro.scheme2.ServiceInfo2
import app.metro.scheme2.ServiceStationInfo
import app.parcel.LocalizedTextHolder
import app.route.duration.ExitRouteSection
import app.route.duration.RideRouteSection
import app.route.duration.RouteStationStop2
import app.route.duration.RouteWithAlternatives
import app.route.duration.TimedRouteSection
import app.route.duration.TransferSectionModel
import org.joda.time.Duration
import org.joda.time.Instant
import org.joda.time.format.DateTimeFormat

/**
 * A route's details (the rows of its details page) from its sections: each ride gives its
 * departure stop with its line and the line's other services, the directions, the group of stops
 * passed (collapsed), the arrival stop and the ride's alerts; each transfer its walk with the
 * stations it passes, its ends where no ride shows them, and its alerts. The alerts at the exit
 * go under the last part. Clock times count from [map]'s departure time along the sections'
 * durations, in the scheme's language ([localizer]) and line styles ([styles]).
 */
class RouteDetailsMapper(
    private val localizer: TaggedHolder,
    private val styles: MultiAdapter,
    private val alertFormatter: RouteAlertFormatter,
) {
    fun map(route: RouteWithAlternatives, departureTime: Instant): RouteParcel {
        val sections = route.alternatives
        val details = ArrayList<RouteDetails>()
        var sectionStart = departureTime
        // A transfer shows its own start only when the section before it is not a ride (or there
        // is none), and its own end only when the section after it is not a ride, because a
        // neighbouring ride already shows that station as its first or last stop.
        sections.forEachIndexed { index, section ->
            when (section) {
                is RideRouteSection -> details += ride(section, sectionStart)
                is TransferSectionModel -> details += transfer(
                    section,
                    sectionStart,
                    sections.getOrNull(index - 1) !is RideRouteSection,
                    sections.getOrNull(index + 1) !is RideRouteSection
                )
                is ExitRouteSection -> {
                    // The exit's alerts replace the last part's alertTo through a copy; with no
                    // parts yet, no alerts, or a last part of another type, nothing changes.
                    val alerts = alertItem(section.alerts.orEmpty())
                    if (alerts != null && details.isNotEmpty()) {
                        details[details.lastIndex] = when (val last = details.last()) {
                            is RouteDetailsRide -> last.copy(alertTo = alerts)
                            is RouteDetailsTransfer -> last.copy(alertTo = alerts)
                            else -> last
                        }
                    }
                }
            }
            // Example: a section lasting 4 minutes that starts at 10:00 makes the next one start
            // at 10:04; a section that is not a TimedRouteSection moves it by zero.
            sectionStart = sectionStart.plus(duration(section))
        }
        return RouteParcel(details)
    }

    private fun ride(section: RideRouteSection, start: Instant): RouteDetailsRide {
        val stops = section.stationStops.orEmpty()
        val service = serviceItem(section.service!!)
        // Example: ride start 10:00, first stop's offset 2 min, a later stop's 7 min, so that stop
        // shows 10:05.
        val firstOffset = stops.firstOrNull()?.let(::offset) ?: Duration.ZERO
        // A stop's clock time: the ride's start plus its offset from the first stop.
        val time = { stop: RouteStationStop2 -> clock(start.plus(offset(stop).minus(firstOffset))) }
        val first = stops.first()
        val last = stops.last()
        // The stops strictly between first and last: five stops give indices 1 to 3; two stops
        // give an empty list, the max keeping the end index from falling below the start.
        val passed = stops.subList(1, maxOf(1, stops.size - 1))
        // With no directions the info row is null.
        val directions = section.directions.orEmpty().map { localizer.localize(it) }
        return RouteDetailsRide(
            DepartureItem(
                station(first),
                service,
                section.alternativeServices?.map(::serviceItem)?.takeIf { it.isNotEmpty() },
                time(first)
            ),
            if (directions.isEmpty()) null else AdditionalInfoItem(ArrayList(directions), null),
            null,
            TransitGroup(section.duration ?: Duration.ZERO, passed.size, service, false),
            passed.map { StationStop(title(it), service, time(it)) },
            DestinationItem(station(last), service, time(last)),
            alertItem(section.alerts.orEmpty()),
            null
        )
    }

    /**
     * The arrival time is the start plus the transfer's own duration, so a 3-minute transfer from
     * 10:12 ends at 10:15.
     */
    private fun transfer(section: TransferSectionModel, start: Instant, showFrom: Boolean, showTo: Boolean): RouteDetailsTransfer {
        val from = section.fromStation.value
        val to = section.toStation.value
        val end = start.plus(duration(section))
        // The walk lists the via stations and then the destination, so via A to B gives the names
        // A, B.
        return RouteDetailsTransfer(
            TransferItem(section.duration, (section.viaStations.value + to).map(::name)),
            if (showFrom) DepartureItem(RouteStation(name(from), from), serviceItem(from.getDisplayService()), null, clock(start)) else null,
            if (showTo) DestinationItem(RouteStation(name(to), to), serviceItem(to.getDisplayService()), clock(end)) else null,
            alertItem(section.alerts.value),
            null
        )
    }

    /**
     * No alerts give no row.
     */
    private fun alertItem(alerts: List<AlertWrapper>): AlertItem? =
        if (alerts.isEmpty()) null else AlertItem(alertFormatter.format(alerts), alertFormatter.describe(alerts), alerts)

    private fun serviceItem(service: ServiceInfo2) = ServiceInfoItem(
        localizer.localize(service.name),
        service.shortName?.let { localizer.localize(it) },
        styles.resolveServiceStyle(service.styles)
    )

    private fun station(stop: RouteStationStop2) = RouteStation(title(stop), stop.stationDetails.value as ServiceStationInfo)

    private fun title(stop: RouteStationStop2) = localizer.localize(stop.title.value as LocalizedTextHolder)

    private fun offset(stop: RouteStationStop2) = stop.timeOffset.value as Duration

    private fun name(station: ServiceStationInfo) = localizer.localize(station.getStation().name)

    /**
     * A null duration also counts as zero.
     */
    private fun duration(section: Parcelable): Duration = (section as? TimedRouteSection)?.duration ?: Duration.ZERO

    /**
     * 24-hour hours and minutes, for example 09:05.
     */
    private fun clock(time: Instant): String = DateTimeFormat.forPattern("HH:mm").print(time)
}
