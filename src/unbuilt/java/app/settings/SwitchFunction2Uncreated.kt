// The kinds of SwitchFunction2 that nothing in the program makes, so this stays out of the build
// (README, "Files out of the build"): the route card's accessibility callback that R8 merged into it
// (kind 4: the route list is read after the card in traversal order; the node wrapper and
// RouteCardView.routeList are in no file), and an older special station card's reducer (kind 1: a
// station's details into the card's header and station rows; the special station card's presenter
// now reduces its station info itself).
package app.settings

import accessibility.AccessibilityNodeWrapper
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
import android.view.View
import app.card.RouteCardView

internal fun routeCardSwitchFunction2(kind: Int, payload: Any?, a: Any?, b: Any?): Any? {
        val unit = Unit
        when (kind) {
            4 -> {
                a as View
                val info = b as AccessibilityNodeWrapper
                val routeList = (payload as RouteCardView).routeList()
                info.node.setTraversalBefore(routeList)
                return unit
            }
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
