package app.ad.screen

import android.content.Intent
import android.graphics.Rect
import android.view.ViewGroup
import app.main.NfcLauncher
import app.main.NotificationPreferencesProvider
import app.metro.scheme2.StationId
import app.metro.scheme2.StationInfo
import app.parcel.states.InfoPick
import app.parcel.states.PickState
import app.scheme2.SearchPromptStore
import app.util.Logger
import com.jakewharton.rxbinding2.view.RxView.layoutChanges
import com.gojuno.koptional.Some
import card.sheet.CardAlphaBinder
import card.sheet.CardHolder
import card.sheet.ThreePhasedCardHolder
import promo.feed.PromoFeedView
import analytics.Analytics
import localization.LocalizationResolver
import app.dispatch4.Binder2
import app.intents.ShowcaseViewState
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import app.route.duration.RouteWithAlternatives
import app.scheme2.AppState
import app.metro.scheme2.SchemeEntry
import com.gojuno.koptional.toOptional
import com.jakewharton.rxbinding2.view.RxView
import org.joda.time.Minutes
import route.ad.overtop.OverTopBannerSavedState
import ru.yandex.metro.preferences.ui.chooser.scheme.widget.ProgressView

/**
 * One (Any?) -> Any? whose behaviour is picked by caseId. Each branch casts captured, and usually
 * arg, to its own types, so a caseId paired with the wrong objects throws ClassCastException.
 * 11: the NFC switch's value kept only while the device's NFC is on; 5: the promo feed's layout
 * changes; 4: an intent that none of the delegates handled, logged (made by nothing yet).
 * 0: the ad card's global layouts; 1: a state handed to its view ([Binder2]); 9: the showcase state
 * with the over-top banner's saved state; 26: the scheme state with the selected route; 28: the
 * built route reported ("route.make-route", for each session the routes list builds:
 * RouteSessionFactory); 19: the scheme chooser's progress button's clicks (R8's
 * progressEvents). Nothing in the program makes 0, 1, 9, 19 and 26 yet.
 */
internal class LambdaDispatcher(val caseId: Int, val captured: Any?) :
    (Any?) -> Any? {

    /**
     * Wraps a () -> Any? as case 25, which ignores arg.
     */
    constructor(function: () -> Any?) : this(25, function)

    override operator fun invoke(arg: Any?): Any? {
        when (caseId) {
            25 -> {
                return (captured as () -> Any?).invoke()
            }

            16 -> {
                val overlay = (captured as CardAlphaBinder).getCardView()
                overlay.shadeAlpha.accept(0.0f)
                return Unit
            }

            15 -> {
                val holder = captured as ThreePhasedCardHolder
                val rect = Rect()
                val group = holder.cardView.rootView as ViewGroup
                // getDrawingRect gives card-local coordinates. The offset call converts them into
                // root coordinates, so rect.top is the card's top edge within the root.
                holder.cardView.getDrawingRect(rect)
                group.offsetDescendantRectToMyCoords(holder.cardView, rect)
                // share of the root height below the card's top edge
                return 1.0f - rect.top.toFloat() / group.height
            }

            14 -> {
                val holder = captured as CardHolder
                val rect = Rect()
                val group = holder.cardView.rootView as ViewGroup
                holder.cardView.getDrawingRect(rect)
                group.offsetDescendantRectToMyCoords(holder.cardView, rect)
                // share of the root height below the card's top edge
                return 1.0f - rect.top.toFloat() / group.height
            }

            12 -> {
                val enabled = arg as Boolean
                // True only when arg is true and system notifications are enabled. A false arg
                // skips the manager call.
                return enabled && (captured as NotificationPreferencesProvider).notificationManager.areNotificationsEnabled()
            }

            24 -> {
                // The special scheme's picked station (SchemeInteractionMapper): looked up in the
                // scheme's info service and shown as an info pick; empty when the scheme has no
                // such station.
                val store = arg as SearchPromptStore
                val stationId = (captured as Some<*>).value as StationId
                return store.serviceStation(stationId)
                    .map { StationInfo(it.getStation(), it.getDisplayService()) }
                    .map { InfoPick(it) as PickState }
            }

            11 -> {
                val enabled = arg as Boolean
                // A missing NFC adapter counts as disabled.
                return if (enabled) (captured as NfcLauncher).nfcAdapter?.isEnabled == true else false
            }

            5 -> {
                val view = captured as PromoFeedView
                return layoutChanges(view.rootView)
            }

            4 -> {
                val handled = arg as Boolean
                if (!handled) {
                    // Logged only when no delegate handled the intent.
                    Logger.log("None of the delegates couldn't handle intent ${captured as Intent}")
                }
                return Unit
            }

            0 -> {
                val holder = captured as BannerViewHolder
                return RxView.globalLayouts(holder.headerHolder.cardView)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as Binder2<Any>).render(arg!!)
                return Unit
            }

            9 -> {
                val oldState = arg as ShowcaseViewState
                val banner = captured as OverTopBannerSavedState?
                return oldState.copy(adBannerState = banner!!)
            }

            19 -> {
                return (captured as ProgressView).clicks
            }

            26 -> {
                val state = arg as AppState
                return state.copy(selectedRoute = captured.toOptional())
            }

            28 -> {
                // A null result throws. Analytics is reported only for an ActiveRouteSession with
                // at least one route.
                val result = (arg as RouteSession?)!!
                val scheme = captured as SchemeEntry
                if (result is ActiveRouteSession) {
                    val routes = result.routes
                    val firstRoute = routes.firstOrNull() as RouteWithAlternatives?
                    if (firstRoute != null) {
                        val schemeId = scheme.id.value
                        val start = result.departure
                        val startStationId = start.station.id.value
                        val startStationName = LocalizationResolver().format(start.station.name)
                        val end = result.destination
                        val endStationId = end.station.id.value
                        val endStationName = LocalizationResolver().format(end.station.name)
                        val size = routes.size
                        // Integer division truncates, so 150000 ms gives 2 minutes.
                        val routeTime = Minutes.minutes((firstRoute.route.getDuration().millis / 60000L).toInt()).minutes
                        val map = HashMap<String, String>()
                        map["scheme_id"] = schemeId
                        map["start_station_id"] = startStationId
                        map["start_station_name"] = startStationName
                        map["end_station_id"] = endStationId
                        map["end_station_name"] = endStationName
                        // The count covers all routes, while route_time comes from the first route
                        // only.
                        map["routes_count"] = size.toString()
                        map["route_time"] = routeTime.toString()
                        Analytics.reportEvent("route.make-route", map)
                    }
                }
                return Unit
            }

            else -> {
                // Kinds 10 and 18 (made by SchemeFlow and SchemeActionFunction, out of the build)
                // and the kinds that no file makes stand in LambdaDispatcherMerged.kt, out of the
                // build, until their classes exist.
                throw AssertionError(caseId)
            }
        }
    }
}

