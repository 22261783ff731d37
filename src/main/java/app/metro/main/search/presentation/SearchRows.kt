package app.metro.main.search.presentation

import app.metro.scheme2.ServiceStationId
import app.parcel.ColorData
import app.parcel.Resource
import display.DisplayText

/** Where a station row of the older search comes from (search.SearchEffects reports each by name). */
enum class StationSource { SUGGEST, BOOKMARK, NEARBY, FREQUENTLY_USED }

/** A line of a station row: its name, short name and colour (search.SearchItemFactory). */
data class ServiceSuggest(val name: String, val shortName: String?, val iconStyle: ColorData?)

/** A station row of the older search, as search.SearchItemFactory builds it from a search result. */
data class StationItem(
    val source: StationSource,
    val station: ServiceStationId,
    val inputText: DisplayText?,
    val services: List<ServiceSuggest>,
    val lines: String?,
    val nearestStation: Any?,
    val routeIcon: Resource,
    val recentStation: Any?,
    val routes: List<Any>,
)

/** A scheme station's row of the older search: its id, name and first line's colour. */
data class RouteItem(val stationId: ServiceStationId, val stationName: String, val routeStyle: ColorData?)
