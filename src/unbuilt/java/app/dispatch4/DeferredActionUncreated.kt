// The kinds of app.dispatch4.DeferredAction that nothing in the program makes (no
// DeferredAction(target, kind, argument) names them) and whose targets or arguments are missing
// from the tree (2, the promo feed's card, 25, an event row's link, 16, a station card opened, 17, a transfer's station card, and 28, the focus rects' removal, 6, 8 and 10, are back in the class): R8 merged them into the class; this stays out of the build (README, "Files out
// of the build").
package app.dispatch4

import app.action.ActionRunnable
import app.advert.AdvertSettings
import app.advert.MapRegion
import app.analytics.Analytics
import app.bindings.RoutePresenter
import app.database.BackStackEntry
import app.database.StateFactory
import app.external.ExternalLinkType
import app.factory.SpecialSchemeCoordinator
import app.intents.SchemePresenter
import app.items.AccountInfo
import app.logging.Logger2
import app.map.TapSource
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId2
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationId
import app.metro.scheme2.StationWrapper
import app.overlay.parcel.OverlayParcel
import app.parcel.GeoObject2
import app.parcel.states.Selection2
import app.parcel.states.LabelKind
import app.parcel.states.StationSelectionInfo
import app.promo.PromoFeedItem
import promo.feed.PromoFeedPresenter
import app.tasks.PromoDetailsSource
import app.routing.ViaPoint
import app.routing.overlay.OverlayEvent
import app.routing.overlay.RoutingOverlay
import scheme.picker.SchemePickerPresenter
import app.scheme.special.SpecialSchemePresenter
import app.scheme.update.UpdateCallback
import app.scheme2.SchemeFeature
import app.settings.SettingsPresenter
import app.special.search.TaggedWrapper
import app.station.card.StationSelectionPresenter
import app.tap.TapType
import app.text.LocalizedStrings
import emergency.alert.ui.EmergencyAlertPresenter
import search.Route2
import search.RouteItem
import search.SchemeState
import search.SearchEntry
import search.SearchPresenter
import search.SearchViewTopState
import search.StationItem
import search.StationItemType
import search.StationState
import search.model.SearchKind
import ui.darkmode.chooser.DarkMode
import ui.delegate.ItemWithPosition

@Suppress("UNCHECKED_CAST")
internal fun uncreatedAction(kind: Int, target: Any, argument: Any?) {
        when (kind) {
            1 -> {
                val selection = target as Selection2
                val first = selection.first
                // A route opens only when both endpoints are set. Both must be
                // StationDetailsWrapper.
                if (first != null) {
                    val second = selection.second
                    if (second != null) {
                        (argument as OverlayParcel).host.openRoute(
                            (first as StationDetailsWrapper).location,
                            (second as StationDetailsWrapper).location,
                            ExternalLinkType.ALTERNATIVE
                        )
                    }
                }
            }
            4 -> {
                (target as SchemePresenter)
                    .navigator.showRoute(argument as GeoObject2, null, ExternalLinkType.CLOSED)
            }
            7 -> {
                val presenter = target as SearchPresenter
                val viaKind: SearchViewTopState.ViaKind = presenter.stateHolder.value.kind
                val wishRelay = presenter.wishRelay
                val item: StationItem = argument as StationItem
                // FROM and TO replace endpoint A or B. POINT appends a via point and returns
                // search to the scheme state.
                when (viaKind) {
                    SearchViewTopState.ViaKind.FROM -> wishRelay.accept(StationState(StationSelectionInfo(item.itemId, LabelKind.LEFT)))
                    SearchViewTopState.ViaKind.TO -> wishRelay.accept(StationState(StationSelectionInfo(item.itemId, LabelKind.RIGHT)))
                    SearchViewTopState.ViaKind.POINT -> {
                        val stationId = item.itemId
                        // With no title, the raw station id value is used as the name.
                        val stationName = item.title?.getText() ?: item.itemId.stationId.value
                        val points = presenter.viaPointsRepository.points
                        val current = points.value
                        // A missing list is treated as empty, so the first via point starts a new
                        // list.
                        points.accept((current ?: emptyList()) + ViaPoint(stationId, stationName))
                        wishRelay.accept(SchemeState)
                    }
                }
            }

            // 6 (the search's selectRoute), 8 (the search rows' report), 10 (the special scheme's back
            // stack), 25 (an event row's link) and 28 (a card's focus rects taken off the scheme's) are in the class.
            else -> {}
        }
}
