package app.dispatch4

import io.reactivex.functions.Action
import app.advert.AdvertSettings
import app.advert.MapRegion
import app.analytics.Analytics
import app.bindings.RoutePresenter
import app.card.RoutesListViewModel
import app.database.StateFactory
import app.factory.SpecialSchemeCoordinator
import kotlin.jvm.functions.Function1
import app.items.AccountInfo
import app.map.TapSource
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId2
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationId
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
import emergency.alert.ui.EmergencyAlertPresenter
import search.SearchPresenter
import search.StationItem
import ui.darkmode.chooser.DarkMode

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
     * ClassCastException. Any other kind falls through to the RoutingOverlay branch (29). Kinds
     * 1-4, 6-8, 10, 16, 17, 22-25 and 28, which nothing in the program makes, stand in
     * DeferredActionUncreated.kt, out of the build.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // The binder is detached before the presenter receives VIEW_DETACHED.
            0 -> {
                (target as Binder2<*>).detach()
                (argument as BasePresenter<*>).intents.accept(ViewEvent.VIEW_DETACHED)
            }
            5 -> {
                // The argument values are passed through unchanged.
                val callback = UpdateCallback(2, 0)
                (target as SchemePickerPresenter)
                    .updateSessionsManager.requestUpdate((argument as SchemeEntry).schemeId, callback)
            }
            9 -> (target as SettingsPresenter).darkMode.applyMode(argument as DarkMode)
            11 -> (target as SpecialSchemeCoordinator).selectedSchemeSubject.accept(argument as SchemeId2)
            12 -> {
                val presenter = target as SpecialSchemePresenter
                val schemeId: String = presenter.specialSchemeInfo.specialSchemeId.value
                val station = argument as StationId
                val stationId: String = station.value

                // station_name receives the scheme id and sheme_name receives the station id,
                // exactly as assigned.
                val params = HashMap<String, String>()
                params["station_name"] = schemeId
                params["sheme_name"] = stationId
                Analytics.report("promo.station.click", params)
                val infoId = presenter.specialSchemeInfo.specialSchemeId
                presenter.navigator.specialSchemeStationClick(infoId, station)
            }
            13 -> (target as app.special.search.SearchPresenter).state.accept(StateFactory.create((argument as TaggedWrapper).payload))
            14 -> {
                val presenter = target as app.special.search.SearchPresenter
                val navigator = presenter.navigator
                val stationId: StationId = (argument as app.special.search.StationItem).stationId
                val scheme: SchemeId2 = presenter.scheme
                navigator.specialSchemeStationClick(scheme, stationId)
            }
            15 -> (target as StationSelectionPresenter).navigator.openAlerts(argument as List<*>)
            18 -> {
                val settings = target as AdvertSettings
                // The region's value is stored under the environment preference key.
                settings.preferences.writeValue(settings.environmentPref, (argument as MapRegion).value)
            }
            19 -> (target as RoutePresenter).navigator.showStationOnMap((argument as ServiceStationId).stationId, TapType.INFO, TapSource.ROUTE_DETAILS)
            20 -> (target as RoutePresenter).navigator.openAlerts((argument as AccountInfo).items)
            21 -> (target as RoutesListViewModel).navigator.showStationOnMap((argument as ServiceStationId).stationId, TapType.INFO, TapSource.ROUTE_DETAILS)
            26 -> (target as SchemeFeature).store.update(argument as Function1<Any?, Any?>)
            27 -> (target as EmergencyAlertPresenter).navigator.openAlerts(argument as List<*>)
            else -> (target as RoutingOverlay).subject.accept(argument as OverlayEvent)
        }
    }
}
