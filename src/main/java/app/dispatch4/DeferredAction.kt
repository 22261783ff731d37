package app.dispatch4

import io.reactivex.functions.Action
import app.advert.AdvertSettings
import app.advert.MapRegion
import app.factory.SpecialSchemeCoordinator
import app.metro.scheme2.SchemeEntry
import analytics.Analytics
import app.intents.SchemePresenter
import app.intents.SchemeSpecialState
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId
import app.scheme.special.SpecialSchemePresenter
import app.routing.overlay.EmergencyAlertProxy
import app.routing.overlay.EmergencyState
import scheme.picker.SchemePickerPresenter
import app.metro.scheme.GradientEvaluator
import emergency.alert.ui.EmergencyAlertPresenter
import app.bindings.RoutePresenter
import app.card.RoutesListViewModel
import app.items.AlertItem
import app.map.TapSource
import app.metro.scheme2.StationWrapper
import localization.LocalizationResolver
import app.map.TapType
import app.metro.scheme2.ServiceStationId
import app.external.ExternalLinks
import app.routing.ActiveRouteSession
import app.tasks.PromoDetailsSource
import promo.banner.AdsBannerItem2
import app.promo.PromoFeedItem
import promo.feed.PromoFeedPresenter
import ui.delegate.ItemWithPosition
import app.station.card.StationSelectionPresenter
import app.settings.SettingsPresenter
import ui.darkmode.chooser.DarkMode
import com.jakewharton.rxrelay2.BehaviorRelay as StateRelay
import focus.InternalFocusRectSubtrahend
import focus.SchemeFocusRectUseCase as FocusRectHolder

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class DeferredAction(
    val target: Any,
    val kind: Int,
    val argument: Any?,
) : Action {

    /**
     * Each kind expects specific target and argument types, and a mismatch throws
     * ClassCastException. Any other kind falls through to the EmergencyAlertProxy branch (29: the
     * emergency alert's overlay state). 1: the overlay's route between the picked ends opened in a
     * maps app; 4: a place the start card names opened in a maps app; 7: a station picked in the
     * search for an end or a via point; 6 is
     * the search's selectRoute, 8 the search rows' appearance report, 10 the special scheme's back stack; 16 (a station card
     * opened, reported with its source) is made by nothing yet; 25: an event row of the alert list opens its
     * source's page (made by nothing yet); kind 13: a
     * service tag picked in the special search (SchemeWindowActionAdapter 8). 26: an update of the scheme
     * screen's state (SchemeFeature), made by no file yet. 9: the settings' dark
     * mode, once stored, is applied (SwitchFunction1 1). 12: a tap on a
     * special scheme's station (SpecialSchemePresenter); 3: a tap on the start card's special
     * scheme banner (SchemePresenter); 14: a station row of the special scheme's search
     * (app.special.search.SearchPresenter); 2: a promo of the promo feed opens its card. 28: a
     * card's focus rects taken off the scheme's (SchemeFocusRectUseCase.remove).
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // The binder is detached before the presenter receives VIEW_DETACHED.
            0 -> {
                (target as Binder2<*>).detach()
                (argument as BasePresenter<*>).intents.accept(ViewEvent.VIEW_DETACHED)
            }
            1 -> {
                val selection = target as app.parcel.states.Selection2
                val first = selection.first
                // A route opens only when both endpoints are set. Both must be
                // StationDetailsWrapper.
                if (first != null) {
                    val second = selection.second
                    if (second != null) {
                        (argument as app.overlay.parcel.OverlayPresenter).navigator.openRoute(
                            (first as app.metro.scheme2.StationDetailsWrapper).location,
                            (second as app.metro.scheme2.StationDetailsWrapper).location,
                            app.external.ExternalLinkType.ALTERNATIVE
                        )
                    }
                }
            }
            4 -> {
                (target as SchemePresenter)
                    .navigator.showRoute(argument as app.parcel.GeoObject2, null, app.external.ExternalLinkType.CLOSED)
            }
            7 -> {
                val presenter = target as search.SearchPresenter
                val searchKind = ((presenter.state.value as search.SearchViewTopState)).kind
                val item = argument as search.StationItem
                val stationId = ServiceStationId(item.id, null)
                // FROM and TO replace endpoint A or B. VIA appends a via point.
                when (searchKind) {
                    search.model.SearchKind.FROM -> presenter.pickEnd(app.parcel.states.StationSelectionInfo(stationId, app.parcel.states.LabelKind.LEFT)).subscribe()
                    search.model.SearchKind.TO -> presenter.pickEnd(app.parcel.states.StationSelectionInfo(stationId, app.parcel.states.LabelKind.RIGHT)).subscribe()
                    search.model.SearchKind.VIA -> {
                        // With no title, the raw station id value is used as the name.
                        val stationName = item.title?.text ?: item.id.value
                        val points = presenter.viaPoints
                        val current = points.value
                        // A missing list is treated as empty, so the first via point starts a new
                        // list.
                        points.accept((current ?: emptyList()) + app.routing.ViaPoint(stationId, stationName))
                    }
                }
            }
            2 -> {
                val promo = ((target as ItemWithPosition).item as PromoFeedItem).promo
                val navigator = (argument as PromoFeedPresenter).navigator
                navigator.openPromoCard(promo.cardInfo, PromoDetailsSource(promo.promoSummary.promoId))
            }
            // The click is reported to analytics before navigation starts.
            3 -> {
                val specialScheme: SchemeSpecialState = target as SchemeSpecialState
                val schemeId: String = specialScheme.specialSchemeInfo.specialSchemeId.value

                val params = HashMap<String, Any?>()
                params["sheme_name"] = schemeId
                Analytics.reportEvent("promo.banner.click", params)

                (argument as SchemePresenter)
                    .navigator.promoBannerSchemeClick(specialScheme.specialSchemeInfo)
            }
            5 -> {
                // The argument values are passed through unchanged.
                val callback = GradientEvaluator(2, 0)
                (target as SchemePickerPresenter)
                    .updateSessionsManager.requestSession((argument as SchemeEntry).id, callback)
            }
            11 -> (target as SpecialSchemeCoordinator).selectedSchemeSubject.onNext(argument as SchemeId)
            // A route row of the search (its From and To) becomes the picked ends and opens the
            // routes list: the search's selectRoute.
            6 -> (target as search.SearchPresenter).selectRoute(argument as search.RouteItem).subscribe()
            8 -> {
                // The when below is an expression that maps to a direction code, except VIA, which
                // leaves run() without reporting.
                val searchKind: search.model.SearchKind = ((target as search.SearchPresenter).state.value as search.SearchViewTopState).kind
                val entries: List<search.SearchItem> = argument as List<search.SearchItem>

                when (searchKind) {
                    search.model.SearchKind.FROM -> 0x1
                    search.model.SearchKind.TO -> 0x2
                    search.model.SearchKind.VIA -> return
                }.let { value ->
                    val hasRecent = entries.any { it is search.RouteItem }
                    val bookmarkCount = entries.count { it is search.StationItem && it.type == search.StationItemType.FAVORITE }
                    val historyCount = entries.count { it is search.StationItem && it.type == search.StationItemType.HISTORY }
                    val nearbyCount = entries.count { it is search.StationItem && it.type == search.StationItemType.NEARBY }

                    val params = HashMap<String, Any?>()
                    // Any other value is impossible here, because VIA has already returned.
                    when (value) {
                        1 -> params.put("direction", "from")
                        2 -> params.put("direction", "to")
                    }
                    params["recent"] = hasRecent.toString()
                    params["bookmark"] = bookmarkCount.toString()
                    params["frequently_used"] = historyCount.toString()
                    params["nearby"] = nearbyCount.toString()
                    Analytics.reportEvent("route-point.appear", params)
                }
            }
            // The special scheme's station kept for going back (none clears it).
            10 -> (target as SpecialSchemeCoordinator).backStackSubject.onNext(argument as com.gojuno.koptional.Optional<StationId>)
            12 -> {
                val presenter = target as SpecialSchemePresenter
                val schemeId: String = presenter.specialSchemeInfo.specialSchemeId.value
                val station = argument as StationId
                // station_name receives the scheme id and sheme_name receives the station id,
                // exactly as assigned.
                val params = HashMap<String, Any?>()
                params["station_name"] = schemeId
                params["sheme_name"] = station.value
                Analytics.reportEvent("promo.station.click", params)
                presenter.navigator.specialSchemeStationClick(presenter.specialSchemeInfo.specialSchemeId, station)
            }
            13 -> (target as app.special.search.SearchPresenter).state.accept(app.database.StateFactory.create((argument as app.special.search.TaggedWrapper).taggedPair))
            14 -> {
                val presenter = target as app.special.search.SearchPresenter
                val navigator = presenter.navigator
                val stationId: StationId = (argument as app.special.search.StationItem).id
                val scheme: SchemeId = presenter.scheme
                navigator.specialSchemeStationClick(scheme, stationId)
            }
            9 -> (target as SettingsPresenter).darkMode.applyDarkMode(argument as DarkMode)
            18 -> {
                val settings = target as AdvertSettings
                // The region's value is stored under the environment preference key.
                settings.preferenceManager.writeValue(settings.environmentPref, (argument as MapRegion).value)
            }
            // The route details' tapped station (already picked) opens its card; its alerts row its
            // alerts.
            // The station card's alerts (15) and a transfer's station card (17).
            15 -> (target as StationSelectionPresenter).navigator.openAlerts(argument as List<*>)
            17 -> {
                (target as StationSelectionPresenter)
                    .navigator.showStationOnMap((argument as StationId), TapType.INFO, TapSource.STATION_CARD)
            }
            19 -> (target as RoutePresenter).navigator.showStationOnMap((argument as ServiceStationId).stationId, TapType.INFO, TapSource.ROUTE_DETAILS)
            20 -> (target as RoutePresenter).navigator.openAlerts((argument as AlertItem).alerts)
            // The same from the routes list's details pages.
            21 -> (target as RoutesListViewModel).navigator.showStationOnMap((argument as ServiceStationId).stationId, TapType.INFO, TapSource.ROUTE_DETAILS)
            22 -> (target as RoutesListViewModel).navigator.openAlerts((argument as AlertItem).alerts)
            // A route banner's promo card; a route banner shown, reported to the route list's ads
            // session (nothing without one, or when none of its banners is this promo).
            23 -> {
                val banner = target as AdsBannerItem2
                ((argument as RoutesListViewModel).navigator as ExternalLinks)
                    .openPromoCard(banner.cardInfo, PromoDetailsSource(banner.promoSummary.promoId))
            }
            24 -> {
                val adsSession = (target as ActiveRouteSession).adsRouteListSession
                val promoId = (argument as AdsBannerItem2).promoSummary.promoId
                val summaryId = adsSession?.items.orEmpty().mapNotNull { it.banner?.summary?.id }
                    .find { it.value == promoId.id }
                if (summaryId != null) {
                    adsSession!!.reportShow(summaryId)
                }
            }
            27 -> (target as EmergencyAlertPresenter).navigator.openAlerts(argument as List<*>)
            16 -> {
                // Only the tap source is taken from the presenter. The station comes from target.
                val stationWrapper: StationWrapper = target as StationWrapper
                val filter: TapSource = (argument as StationSelectionPresenter).tapSource

                // Opening the card from an untracked source is not reported.
                val source = when (filter) {
                    TapSource.NONE -> null
                    TapSource.SCHEME -> "scheme"
                    TapSource.SUGGEST -> "suggest"
                    TapSource.SEARCH -> "search"
                    TapSource.ROUTE_DETAILS -> "routes_details"
                    TapSource.STATION_CARD -> "station_card"
                    // The sources the report names no value for (a long tap, an alternative).
                    TapSource.LONG_TAP, TapSource.ALTERNATIVE -> null
                }
                if (source != null) {
                    val stationId: String = stationWrapper.id.value
                    val stationName: String = LocalizationResolver().format(stationWrapper.name)
                    val params = HashMap<String, String>()
                    params["station_id"] = stationId
                    params["station_name"] = stationName
                    params["source"] = source
                    Analytics.reportEvent("station.open-card", params)
                }
            }
            25 -> {
                val provider = (target as alert.AlertItem).provider
                // Only Link providers can be opened. Any other provider is logged and ignored.
                if (provider is alert.Link) {
                    val navigator = (argument as alerts.AlertListPresenter).navigator
                    navigator.openUrl(provider.url)
                } else {
                    app.logging.Logger2.error("Event provider doesn't contain link")
                }
            }
            26 -> (target as app.scheme2.SchemeFeature).store.update(argument as (Any?) -> Any?)
            28 -> {
                val holder = (target as FocusRectHolder).focusRects
                val subtrahend: InternalFocusRectSubtrahend = argument as InternalFocusRectSubtrahend

                // Retries until the list is replaced without a concurrent change in between.
                while (true) {
                    val current = holder.value
                    // List minus removes only the first element equal to subtrahend.
                    val updated = (current as List<Any?>) - subtrahend
                    // The unlocked check skips taking the lock when the list has already changed.
                    // The check inside the lock guarantees that updated is based on the value
                    // being replaced.
                    if (holder.value === current) {
                        synchronized(holder) {
                            if (holder.value === current) {
                                (holder as StateRelay<Any>).accept(updated)
                                return
                            }
                        }
                    }
                }
            }
            else -> (target as EmergencyAlertProxy).relay.accept(argument as EmergencyState)
        }
    }
}
