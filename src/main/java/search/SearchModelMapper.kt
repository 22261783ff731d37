/*
 * Maps search results and scheme data into the presenter's list items. Suggest rows come from
 * search models or station items, and route rows come from stations or station info. Line names go
 * through o_2, names through the string resolver, and colours and icons through the route style
 * resolver. The result is null or a zero resource when nothing resolves.
 */
package search

import com.yandex.passport.sloth.command.o_2
import app.metro.main.search.presentation.RouteItem
import app.metro.main.search.presentation.ServiceSuggest
import app.metro.main.search.presentation.StationItem
import app.metro.main.search.presentation.StationSource
import app.parcel.AndroidResource
import app.parcel.SchemeResource
import scheme.model.ServiceInfo
import scheme.model.ServiceStation
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.ServiceStationInfo
import search.model.SearchModel
import strings.StringResolver
import styles.RouteStyleResolver

class SearchItemFactory(
    private val stringResolver: StringResolver,
    private val routeStyleResolver: RouteStyleResolver,
    private val commandProvider: o_2
) {
    /**
     * The icon comes from the first service's resolved style image. With no services, no resolved
     * style or no image, it falls back to AndroidResource(0).
     */
    fun toSearchState(searchModel: SearchModel) =
        StationItem(
            source = StationSource.SUGGEST,
            station = ServiceStationId.of(searchModel.search.station),
            inputText = searchModel.input,
            services = searchModel.search.station.services.map { it.toSuggestItem() },
            lines = searchModel.search.lines.toText(),
            nearestStation = null,
            routeIcon = searchModel.search.station.services.getOrNull(0)
                    ?.let { routeStyleResolver.resolve(it.styles)?.image }
                    ?.let(::SchemeResource) ?: AndroidResource(0),
            recentStation = null,
            routes = searchModel.search.routes
        )

    /**
     * A non-empty line list is passed whole to commandProvider.w; an empty list yields null
     * without that call.
     */
    private fun List<String>.toText() = if (isNotEmpty()) {
        commandProvider.w(this)
    } else {
        null
    }

    /**
     * shortName stays null when absent; iconStyle is null when the styles don't resolve.
     */
    private fun ServiceInfo.toSuggestItem() =
        ServiceSuggest(
            name = stringResolver.resolve(this.name),
            shortName = shortName?.let(stringResolver::resolve),
            iconStyle = routeStyleResolver.resolve(styles)?.color
        )

    fun toRouteItem(station: ServiceStation): RouteItem {
        // The colour is taken from the first service only, so a station with no services gives a
        // null routeStyle.
        val icon = station.services.getOrNull(0)?.let { routeStyleResolver.resolve(it.styles) }?.color
        return RouteItem(
            stationId = ServiceStationId.of(station),
            stationName = stringResolver.resolve(station.station.name),
            routeStyle = icon
        )
    }

    /** A route end's summary (ActionDispatcher 12): the station's id, its name and its display line's colour. */
    fun toRouteItem(info: ServiceStationInfo) = search.StationInfo(
        id = info.getStation().id,
        title = stringResolver.resolve(info.getStation().name.localizedString),
        color = routeStyleResolver.resolve(info.getDisplayService().styles)?.color
    )

    /** A search station row as a suggest row (ActionDispatcher 13), with its lines' names and colours. */
    fun toSuggestItem(station: search.StationItem) =
        StationItem(
            source = StationSource.SUGGEST,
            station = ServiceStationId(station.id, null),
            inputText = station.title,
            services = station.services.map { ServiceSuggest(it.name, it.shortName, it.color) },
            lines = null,
            nearestStation = null,
            routeIcon = AndroidResource(0),
            recentStation = null,
            routes = emptyList()
        )
}
