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
import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat as FontResources
import kotlin.checkNotNull as checkLoaded
import app.binding.ViewHolderBinding
import app.details.DetailsScreen
import app.overlay.parcel.SelectionHandler
import app.parcel.states.Selection2
import app.scheme2.StateUpdates
import app.schemeload.SchemeLoadParams
import app.schemeload.SchemeRequest
import app.showcase.ShowcaseSection
import com.yandex.metrokit.scheme.SchemeSummary
import io.reactivex.Completable
import io.reactivex.Completable as TaskSource
import app.advert.AdDebugFlagAction as EnvironmentLambdas
import app.advert.MapRegion as Environment
import app.di.AdDebugLinkHandler
import app.dispatch4.DeferredAction as DispatchLambdas
import route.ad.overtop.AdPlacement as BannerLoader
import startup.StartupConfigParser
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
import app.di3.SchemeHolder
import app.metro.scheme.GradientEvaluator
import app.network.ConnectivityState
import app.routing.RouteFunction
import app.routing.RouteSource
import app.routing.ViaPointsRepository
import app.scheme.update.SchemeUpdateCheck
import app.scheme.update.SchemeUpdateDependencies
import app.di.factory.SchemeFlow
import app.metro.scheme2.SchemeId
import app.settings.PanelTask
import app.settings.SettingsPresenter as SettingsScreenModel
import app.metro.scheme2.SchemeEntry as Scheme
import io.reactivex.Single
import ticket.list.TicketListPresenter
import java.util.concurrent.atomic.AtomicInteger

/**
 * One (Any?) -> Any? whose behaviour is picked by caseId. Each branch casts captured, and usually
 * arg, to its own types, so a caseId paired with the wrong objects throws ClassCastException.
 * 11: the NFC switch's value kept only while the device's NFC is on; 5: the promo feed's layout
 * changes; 4: an intent that none of the delegates handled, logged (made by nothing yet).
 * 0: the ad card's global layouts; 1: a state handed to its view ([Binder2]); 9: the showcase state
 * with the over-top banner's saved state; 26: the scheme state with the selected route; 28: the
 * built route reported ("route.make-route", for each session the routes list builds:
 * RouteSessionFactory); 19: the scheme chooser's progress button's clicks (R8's
 * progressEvents); 2: a selection handed to the overlay's SelectionHandler; 3: the details screen's
 * layout changes; 8: the showcase state with its section; 17: the bold sign-in font made italic;
 * 21: the startup config asked to update; 20: a scheme request's load params for a summary's scheme; 22: a state update asked for.
 * 6: the tickets list closed; 13: the settings' preferences read again; 10: a scheme link's scheme
 * selected unless it is the current one (SchemeFlow.loadScheme); 23: the preferred scheme checked for updates as the network changes (three
 * checks at most); 27: the routes through the picked ends and via points ([ViaPointsRepository]);
 * the fall-through: a station list routed on a [RouteSource]'s router. 7: the ads put back on
 * production (AdDebugLinkHandler: both ad switches on, the production environment, "prod" as
 * every placement's block id, then as its page id).
 * Nothing in the program makes 0, 1, 2, 3, 6, 8, 9, 13, 17, 19, 20, 21, 22, 23, 26, 27 and the fall-through yet.
 */
internal class LambdaDispatcher(val caseId: Int, val captured: Any?) :
    (Any?) -> Any? {

    /**
     * Wraps a () -> Any? as case 25, which ignores arg.
     */
    constructor(function: () -> Any?) : this(25, function)

    override operator fun invoke(arg: Any?): Any? {
        when (caseId) {
            23 -> {
                // A fresh counter is made on every call, so separate calls do not share a count.
                val counter = AtomicInteger(0)
                val dependencies = captured as SchemeUpdateDependencies
                val stream = dependencies.networkConnectivity.getNetworkState().cast(ConnectivityState::class.java)
                // The update stream is shared before the completable is built.
                val source = stream.share()
                // Each network state checks the preferred scheme for an update (SchemeUpdateCheck 1),
                // three checks at most per call.
                return source.switchMapCompletable { state ->
                    if (counter.getAndIncrement() >= 3) {
                        Completable.complete()
                    } else {
                        dependencies.preferences.observeRateAppState().firstOrError().flatMapCompletable { schemeId ->
                            (SchemeUpdateCheck(dependencies, schemeId, GradientEvaluator())(state) as Single<*>).ignoreElement()
                        }
                    }
                }
            }

            13 -> {
                val model = captured as SettingsScreenModel
                // The settings' stored preferences read again (PanelTask 3).
                return Completable.fromAction(PanelTask(model, 3))
            }

            10 -> {
                val (summaryValue, schemeValue) = arg as Pair<*, *>
                val summary = summaryValue as SchemeSummary
                val scheme = schemeValue as Scheme
                val summaryKey = summary.schemeId
                val schemeKey = scheme.id
                val flow = captured as SchemeFlow
                // The linked scheme (the summary's) is selected unless the current scheme is it
                // already: R8's DebugLambdas 1 over both keys and the flow, not in the project (a guess).
                return if (schemeKey.value == summaryKey.value) Completable.complete()
                else flow.schemeSelectionUseCase.setScheme(SchemeId(summaryKey.value))
            }

            6 -> {
                val presenter = captured as TicketListPresenter
                return Completable.fromAction { presenter.back() }
            }

            27 -> {
                val holder = arg as SchemeHolder
                val model = captured as ViaPointsRepository
                // The picked ends and the via points are combined. Each combined value switches to a
                // new stream routed on the scheme's route source (ActionDispatcher 27).
                return model.routesFor(holder)
            }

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

            22 -> {
                (captured as StateUpdates).updates.accept(Unit)
                return Unit
            }

            21 -> {
                val parser = captured as StartupConfigParser
                // The startup config is asked to update (its listeners get the new config).
                return Completable.fromAction { parser.controller.updateConfig() }
            }

            20 -> {
                val summary = arg as SchemeSummary
                val key = summary.schemeId
                val request = captured as SchemeRequest
                // The key comes from the summary. Label, start and end come from the captured
                // request.
                return SchemeLoadParams(key, request.label, request.start, request.end)
            }

            17 -> {
                val binding = captured as ViewHolderBinding
                // The font context is taken from the binding's root view, and the typeface goes
                // through checkLoaded before the style is built.
                val typeface = FontResources.getFont((binding.root as View).context, 2131296272)
                checkLoaded(typeface)
                return Typeface.create(typeface, 2)
            }

            8 -> {
                val oldState = arg as ShowcaseViewState
                return oldState.copy(section = captured as ShowcaseSection)
            }

            3 -> {
                val screen = captured as DetailsScreen
                return layoutChanges(screen.content)
            }

            2 -> {
                val selected = arg as Selection2
                val handler = captured as SelectionHandler
                return Completable.fromAction { handler.select(selected) }
            }

            7 -> {
                val handler = captured as AdDebugLinkHandler
                val settings = handler.adDebugManager
                val first = Completable.fromAction(EnvironmentLambdas(settings, true, 0))
                val second = Completable.fromAction(EnvironmentLambdas(settings, true, 1))
                val production = Environment.PRODUCTION
                val third = DispatchLambdas(settings, 18, production)
                // Task order: two environment callbacks, the production environment dispatch, then
                // an endpoint update for every BannerLoader, then a settings update for every
                // BannerLoader, all with "prod".
                val list = mutableListOf<TaskSource>(first, second, Completable.fromAction(third))
                val endpointLoaders = BannerLoader.values()
                val endpoints = ArrayList<TaskSource>(endpointLoaders.size)
                for (loader in endpointLoaders) {
                    endpoints.add(settings.setBlockId(loader, "prod"))
                }
                list.addAll(endpoints)
                val settingsLoaders = BannerLoader.values()
                val loaderSettings = ArrayList<TaskSource>(settingsLoaders.size)
                for (loader in settingsLoaders) {
                    loaderSettings.add(settings.setPageId(loader, "prod"))
                }
                list.addAll(loaderSettings)
                return Completable.concat(list).toSingleDefault<Any?>(true)
            }

            else -> {
                // Any caseId not listed above, negatives included, ends here (kind 18 is held by
                // SchemeActionFunction 3). The source's router
                // is read, the list's stations routed on it, on the source's main-thread scheduler.
                val list = arg as List<*>
                val store = captured as RouteSource
                val stored = store.routes
                return stored.map { router -> RouteFunction(list, 0)(router) as List<*> }.subscribeOn(store.mainThreadScheduler)
            }
        }
    }
}
