// The kind of SwitchFunction2 that nothing in the program makes, an older twin, so this stays out of
// the build (README, "Files out of the build"): an older special station card's reducer (kind 1: a
// station's details into the card's header and station rows, on that card's older state; current
// copy: app.norvibex.StationCardPresenter's withStationInfo). Kind 4 is in SwitchFunction2.
package app.settings

import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationDisplayItemWrapper
import app.norvibex.CardPosition
import app.norvibex.HeaderItem
import app.norvibex.NorviBexCardViewState
import app.norvibex.StationCardPresenter
import app.norvibex.StationItem
import app.parcel.LocalizedTextHolder
import app.parcel.TextTableRowHolder
import norvibex.ServiceInfo2
import text.LocalizedTextFormatter

internal fun routeCardSwitchFunction2(kind: Int, payload: Any?, a: Any?, b: Any?): Any? {
        val unit = Unit
        when (kind) {
            1 -> {
                val oldState = a as NorviBexCardViewState
                val details = b as StationDetailsWrapper
                val presenter = payload as StationCardPresenter
                val titleText = LocalizedTextFormatter.resolve(details.station().name())
                val servicesList = (details.displayItem.value as StationDisplayItemWrapper).services().items()
                val serviceInfos = servicesList.map { service ->
                    val serviceName = LocalizedTextFormatter.resolve(service.name())
                    val serviceDesc = service.description()?.let { LocalizedTextFormatter.resolve(it) }
                    // A service whose style id is not found gets a null icon.
                    val icon = presenter.serviceStyles.find(service.styleId())?.color()
                    ServiceInfo2(serviceName, serviceDesc, icon)
                }
                val headerItem = HeaderItem(
                    serviceInfo = titleText,
                    services = serviceInfos
                )
                // A missing text row, or a row without a title, gives an empty string rather than
                // null; the subtitle below follows the same rule.
                val headerTitle = (details.station().textRow.value as TextTableRowHolder?)
                    ?.let { it.title.value as LocalizedTextHolder? }
                    ?.let { LocalizedTextFormatter.resolve(it) } ?: ""
                val headerSubtitle = (details.station().textRow.value as TextTableRowHolder?)
                    ?.let { it.subtitle.value as LocalizedTextHolder? }
                    ?.let { LocalizedTextFormatter.resolve(it) } ?: ""
                val stationItem = StationItem(
                    title = headerTitle,
                    subtitle = headerSubtitle
                )
                // A new station always opens the card expanded.
                return oldState.copy(expandedPosition = CardPosition.EXPANDED, headerItem = headerItem, stationItem = stationItem)
            }
            else -> throw AssertionError(kind)
        }
}
