/*
 * Bundles many small, unrelated callbacks into one function object. The case index fixed at
 * construction picks the branch that invoke runs. The receiver and argument, also fixed at
 * construction, supply that branch's context, while the value passed to invoke is the item or flag
 * being handled. Each branch casts its slots to the types it expects, so a mismatch between index
 * and slot types fails with a ClassCastException only when invoke runs. Branches return Unit for
 * side effects, an Rx type for the caller to subscribe, or a mapped value such as a view state, a
 * list or a flag.
 */
package app.dispatch5

import analytics.Analytics
import ads.feed.AdsContext
import app.route.duration.RouteWithAlternatives as ResolvedRoute
import app.routes.RouteAction
import app.routing.ActiveRouteSession
import app.routing.RouteSelectionRepository
import app.routing.RouteSessionManager as RoutesProvider
import app.routing.RoutingResult as RouteEndpoints
import app.scheme.ActionMapper
import app.scheme2.AppState
import com.gojuno.koptional.toOptional
import com.yandex.metrokit.ads.features.AdsRouteListSession
import com.yandex.metrokit.ads.features.AdsRouteListSession as RouteAdsSession
import com.yandex.metrokit.scheme.data.routing.Route
import android.net.Uri
import android.content.Context
import android.content.Intent
import app.ads.schemes.AdsSchemeHolder
import app.common.Converters
import app.device.DeviceChecks
import app.map.TapSource
import app.metro.scheme2.SchemeInfo
import app.utils.canHandle
import app.advert.MapRegion
import app.di.AdDebugSettingFunction
import app.di.AdDebugStateLinkHandler
import app.di.AdPageIdFunction
import app.di.factory.StationPickHandler
import app.language.actions.SchemeLanguageAction
import app.map.TapSource as StationCardSource
import app.map.TapType as StationCardTab
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeListWrapper
import app.metro.scheme2.StationId
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import route.ad.overtop.AdPlacement as AdPlacementId
import ru.yandex.metro.push.MetroMessagingService
import scheme.picker.EventMapper
import scheme.picker.SchemeActionFunction
import scheme.picker.SchemePickerPresenter
import search.SearchPresenter
import search.SelectWish as SearchEvent
import app.enums.EnumOrdinals
import java.util.Locale
import ru.yandex.metro.common.domain.model.Language
import app.metro.scheme2.SchemeId
import app.metro.scheme2.SchemeLanguages
import app.parcel.LanguageCode
import app.binding.UpdateBarProgressViewState
import app.scheme3.ErrorState
import app.scheme3.SchemeUpdateResult
import app.scheme3.SchemeUpdateSession
import app.scheme3.UsageState
import app.updatebar.FinishedUpdateBarState
import app.updatebar.HiddenUpdateBarState
import app.updatebar.ProgressUpdateBarState
import app.updatebar.UpdateBarState
import app.factory.SpecialSchemeCoordinator
import app.metro.scheme.GradientEvaluator
import chooser.scheme.ActivityEvent
import chooser.scheme.ListItem
import chooser.scheme.SchemeItem
import scheme.language.SchemeLanguageChooserViewState
import scheme.language.SchemeLanguageItem
import scheme.language.SchemeLanguagePresenter
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.yandex.passport.sloth.url.SchemeMapperFunction
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationInfo
import app.parcel.states.Selection2
import app.routing.RouteFunction
import app.routing.RouteSource
import app.routing.RouteStateUpdater
import app.parcel.states.Selection
import app.routing.ViaPoint
import app.scheme.stationselection.StationInfoLoader
import io.reactivex.Observable
import app.route.duration.RoutingRequestResolved
import app.scheme2.SchemeSelector
import app.selection.SelectionLambda
import m4.PassportUtils as StationNotices
import search.RouteItem
import search.SearchItemFactory as SearchModelMapper
import search.SearchSeparator
import search.StationItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/**
 * receiver and argument are plain public fields whose meaning depends entirely on caseIndex;
 * nothing checks them until invoke casts them.
 */
class ActionDispatcher(
	@JvmField val receiver: Any?,
	@JvmField val caseIndex: Int,
	@JvmField val argument: Any?
) : (Any?) -> Any? {
	/**
	 * The result is typed Any?, so each caller must cast it to whatever its own branch produces.
	 */
	override fun invoke(value: Any?): Any? {
		// Any index that no case here holds, including negatives, falls into the last branch.
		return when (caseIndex) {
			// Only a true value asks for a session; false leaves sessions untouched and still
			// returns Unit.
			0 -> {
				// The chosen scheme's update session, asked for once it is selected (source: start).
				val isActive = value as Boolean
				if (isActive) {
					val request = GradientEvaluator(2, 0)
					(receiver as SchemeInitPresenter).updateSessionsManager.requestSession(
						(argument as SchemeItem).id,
						request
					)
				}
				Unit
			}
			1 -> {
				// Reads ad debug settings from a deep link's query parameters and returns a Single
				// that emits true after each setting's Completable has completed in list order.
				val uri = receiver as Uri
				val env = uri.getQueryParameter("Mapkit_banner.environment")
				// Only the exact strings prod and test select a region; any other text, or a
				// missing parameter, gives null, so that setting is skipped below.
				val regionHolder = when (env) {
					"prod" -> MapRegion.PRODUCTION
					"test" -> MapRegion.TEST
					else -> null
				}
				// toBoolean gives true only for "true" in any letter case, so any other text that
				// is present stores false rather than being skipped.
				val debugSettings = argument as AdDebugStateLinkHandler
				// Each setting is its action and the value the link gives it (null: none).
				val enableParams = mutableListOf<Pair<(Any?) -> Any?, Any?>>(
					Pair(AdDebugSettingFunction(debugSettings, 0), regionHolder),
					Pair(
						AdDebugSettingFunction(debugSettings, 1),
						uri.getQueryParameter("Mapkit_banner.enable")?.toBoolean()
					),
					Pair(
						AdDebugSettingFunction(debugSettings, 2),
						uri.getQueryParameter("Inline_banner.enable")?.toBoolean()
					)
				)
				// Each placement adds two page-id settings, inline (0) in this loop and map banner
				// (1) in the next, so the list holds three plus twice the placement count; e.g. 2
				// placements give 7 entries.
				for (id in AdPlacementId.values()) {
					enableParams += Pair(
						AdPageIdFunction(debugSettings, id, 0),
						uri.getQueryParameter("Inline_banner.${id.name}.page_id")
					)
				}
				for (id in AdPlacementId.values()) {
					enableParams += Pair(
						AdPageIdFunction(debugSettings, id, 1),
						uri.getQueryParameter("Mapkit_banner.${id.name}.page_id")
					)
				}
				// Placements without a value fall back to the already completed action
				val actions = enableParams.map { placement ->
					placement.second?.let { placement.first(it) as Completable } ?: Completable.complete()
				}
				// R8's Xa.f_2 0 is Completable.concat; the link's answer is true once all are stored.
				Completable.concat(actions).toSingleDefault<Any?>(true)
			}
			2 -> {
				// switchMap drops the previous inner stream whenever a new value arrives, so only
				// the latest value's mapping stays live.
				val schemes = value as Observable<Any?>
				schemes.switchMap(SelectionLambda(28, argument as SchemeSelector))
			}
			3 -> {
				val stationIdInput = value as ServiceStationId
				val stationPickHandler = receiver as StationPickHandler
				// The card-opening Completable is built at once but subscribed only after the pick
				// completes; a failed pick skips the card and passes the error on.
				val pickAction = stationPickHandler.pickUseCase.pickStation(stationIdInput)
				pickAction.andThen(
					stationPickHandler.openStationCardUseCase.openStationCard(
						argument as StationId,
						StationCardTab.INFO,
						StationCardSource.SCHEME
					)
				)
			}
			// The update bar's state for the selected scheme's update session (SchemeSelectionPresenter).
			4 -> {
				val input = value as UpdateBarState
				// A null session, or a session for another scheme, hides the bar.
				val session = receiver as SchemeUpdateSession?
				if (session != null && session.id == argument as SchemeId) {
					when (val state = session.state) {
						UsageState -> FinishedUpdateBarState.completed
						is ErrorState -> FinishedUpdateBarState.failed
						is SchemeUpdateResult -> {
							// progress is read as a fraction and truncated, e.g. 0.456 gives 45.
							val progress = (state.progress * 100).toInt()
							val bar = UpdateBarProgressViewState(progress)
							// The flag carries over only from a previous progress state; any other
							// previous state starts it as false.
							val flag = (input as? ProgressUpdateBarState)?.flag ?: false
							ProgressUpdateBarState(bar, flag)
						}
						else -> HiddenUpdateBarState
					}
				} else {
					HiddenUpdateBarState
				}
			}
			5 -> {
				val scheme = value as SchemeEntry
				val preferencesProvider = (receiver as SchemeLanguagePresenter).preferencesProvider
				// The returned Completable does nothing until subscribed; then it runs the save
				// off the caller's thread.
				val action = SchemeLanguageAction(preferencesProvider, scheme.id, argument as LanguageCode, 1)
				// R8's nb.e_2.a: the Schedulers field before computation's (nb.e_2.b), single.
				Completable.fromAction(action).subscribeOn(Schedulers.single())
			}
			6 -> {
				val current = value as LanguageCode
				// The !! throws a NullPointerException when no languages were given.
				val languages = (argument as SchemeLanguages?)!!
				val presenter = receiver as SchemeLanguagePresenter
				// Items keep the order of languages.all, and only entries equal to current are
				// marked selected.
				val items = languages.all.map { code ->
					// The language's name in the app's own language, with a capital first letter.
					val appLocale = Locale(presenter.languageProvider.currentLanguage().code)
					// e.g. code de shown in an app set to English gives German.
					val displayName = Locale(code.code).getDisplayName(appLocale)
					val capitalized = displayName.replaceFirstChar { it.titlecase(appLocale) }
					SchemeLanguageItem(Language(code.code), capitalized, code == current)
				}
				SchemeLanguageChooserViewState(items)
			}
			// A network constraint's state (app.constraints' tracking): the first state cancels
			// the not-met timeout, then goes to the tracking flow.
			7 -> {
				(receiver as Job).cancel(null)
				(argument as ProducerScope<Any?>).trySend(value)
				Unit
			}
			8 -> {
				val holder = value as Optional<*>
				val schemeItem = receiver as SchemeItem
				// The session is kept only when it is this item's (EventMapper 0).
				val mapped = holder.toNullable()?.takeIf { EventMapper(schemeItem, 0)(it) as Boolean }
				val pickerPresenter = argument as SchemePickerPresenter
				// An empty optional, or a session for another item, sends nothing.
				mapped?.let { SchemeActionFunction(pickerPresenter, 5)(it) }
				Unit
			}
			9 -> {
				val schemeListWrapper = value as SchemeListWrapper
				// Keeps schemes with an alias that contains the argument, ignoring case; an empty
				// query matches every scheme that has at least one alias.
				val allItems = schemeListWrapper.getSchemes()
					.filter { info ->
						info.aliases2.any { name ->
							name.contains(argument as String, true)
						}
					}
				allItems
			}
			10 -> {
				val session = value as Optional<*>
				val items = receiver as List<ListItem>?
				items!!.map {
					// With a session, only the SchemeItem whose id matches takes a new state from
					// it and the others keep theirs; with no session, any non-idle item is reset
					// to IDLE. Other list items pass through unchanged.
					val updateSession = session.toNullable() as SchemeUpdateSession?
					when (it) {
						is SchemeItem -> {
							if (updateSession != null) {
								if (updateSession.id == it.id) {
									val newState = when (updateSession.state) {
										is ErrorState -> ActivityEvent.ERROR
										UsageState -> ActivityEvent.SUCCESS
										is SchemeUpdateResult -> ActivityEvent.PROGRESS
										else -> ActivityEvent.IDLE
									}
									SchemeItem.copyWithState(it, newState)
								} else {
									it
								}
							} else if (it.state != ActivityEvent.IDLE) {
								SchemeItem.copyWithState(it, ActivityEvent.IDLE)
							} else {
								it
							}
						}
						else -> it
					}
				}
			}
			11 -> {
				val schemeId = (receiver as SchemeId).value
				val update = argument as GradientEvaluator
				// scheme_id is always sent; source is added only for ordinals 0, 1 and 2, so any
				// other ordinal reports the event without it.
				val params = HashMap<String, String>()
				params["scheme_id"] = schemeId
				val eventSource = update.pointCount
				// 0 means no source; otherwise the value is mapped to its ordinal
				if (eventSource != 0) {
					when (EnumOrdinals.ordinalOf(eventSource)) {
						0 -> params["source"] = "worker"
						1 -> params["source"] = "change"
						2 -> params["source"] = "start"
					}
				}
				Analytics.reportEvent("scheme.update.request", params)
				Unit
			}
			12 -> {
				val resolved = value as RoutingRequestResolved
				val destination = receiver as ArrayList<RouteItem>
				val mapper = argument as SearchModelMapper
				// Appends to the receiver list in place instead of returning a new list.
				destination.add(
					RouteItem(
						mapper.toRouteItem(resolved.from),
						mapper.toRouteItem(resolved.to)
					)
				)
				Unit
			}
			13 -> {
				val mapper = value as SearchModelMapper
				val stationsList = (argument as List<StationItem>?)!!
				// Open stations come first, then a separator only when both groups are non-empty,
				// then closed ones; e.g. 3 open and 1 closed give 5 items.
				val closedStations = stationsList.filter { station ->
					StationNotices.containsNoticeClosed(station.flags as Collection<*>)
				}
				// minus drops every element equal to one in closedStations and keeps the rest in
				// their original order.
				val openStations = stationsList - closedStations
				val resultList = ArrayList<Any>()
				resultList.addAll(openStations.map { station -> mapper.toSuggestItem(station) })
				if (openStations.isNotEmpty() && closedStations.isNotEmpty()) {
					resultList += SearchSeparator
				}
				resultList.addAll(closedStations.map { station -> mapper.toSuggestItem(station) })
				resultList
			}
			14 -> {
				(receiver as SearchPresenter).wishRelay.accept(argument as SearchEvent)
				Unit
			}
			15 -> {
				val success = value as Boolean
				// Same request as case 0, but keyed by the argument's scheme id; false does
				// nothing.
				if (success) {
					val request = GradientEvaluator(2, 0)
					(receiver as SpecialSchemeCoordinator).updateSessionsManager.requestSession(argument as SchemeId, request)
				}
				Unit
			}
			// Hands the message to the service's superclass handling; value is ignored.
			25 -> {
				(receiver as MetroMessagingService).callSuperOnMessageReceived(
					argument as RemoteMessage
				)
				Unit
			}
			27 -> {
				// The routes between the picked ends (ViaPointsRepository): none until both are
				// set; else From, the via points in their order, then To, routed on the scheme's
				// router, each route with its sections, or none when routing fails.
				val (selection, viaPoints) = value as Pair<Selection2, List<ViaPoint>>
				val from = selection.first as ServiceStationId?
				val to = selection.second as ServiceStationId?
				if (from == null || to == null) {
					Observable.just(None)
				} else {
					val source = argument as RouteSource
					val info = source.schemeInfoService
					// e.g. with 2 via points the list holds 4 station ids.
					val stationIds = listOf(from.stationId) + viaPoints.map { it.stationId.stationId } + to.stationId
					// The second end's info loads only after the first succeeds, and the two are
					// paired as from, then to.
					val ends = StationInfoLoader.loadStationInfo(info, from).flatMap { a ->
						StationInfoLoader.loadStationInfo(info, to).map { b -> (a as StationInfo) to (b as StationInfo) }
					}
					// Routing runs on the source's computation scheduler; an error anywhere in the
					// chain, including the end lookups, is replaced by a single None.
					source.routes.observeOn(source.computationScheduler)
						.map { router -> RouteFunction(stationIds, 0)(router) as List<*> }
						.flatMap { routes -> info.lookup { RouteFunction(routes, 1)(it) } }
						.map { SchemeMapperFunction(20)(it) as List<*> }
						.flatMap { routes -> ends.map { (a, b) -> RouteStateUpdater(Selection(a, b), 0)(routes) as Optional<*> } }
						.toObservable()
						.onErrorReturnItem(None)
				}
			}
			26 -> {
				val schemeInfo = value as SchemeInfo
				val context = receiver as Context
				// On unsupported devices the result is false unless some app can open the
				// alternative link; that return leaves invoke before any tag is checked.
				if (!DeviceChecks.isSupported(context)) {
					val geoUri = Uri.parse(context.getString(Converters.linkResId(TapSource.ALTERNATIVE)))
					val geoIntent = Intent("android.intent.action.VIEW", geoUri)
					if (!context.canHandle(geoIntent)) {
						return false
					}
				}
				// True when any tag equals any scheme id, case aside. An empty tag list or empty
				// id list gives false.
				schemeInfo.tags.any { tag ->
					(argument as AdsSchemeHolder).schemeIds.any { tag.equals(it, true) }
				}
			}
			// WorkManager's own code that R8 merged in stands in ActionDispatcherMerged.kt, out of
			// the build.
			28 -> {
				// An ads list session is made only when there are routes and an ads context is at
				// hand; the route session always keeps all raw routes.
				val rawData = value as List<ResolvedRoute>
				val extractedRoutes: List<Route> = rawData.map { it.route.route }
				val ads = (receiver as RoutesProvider).adsSessionProvider
				var adsSession: Optional<*> = None
				if (extractedRoutes.isNotEmpty()) {
					val contextSource = ads.adsManagerProvider.items
					// The current ads context, if there is one (the stream replays the last one).
					var adsContext: AdsContext? = null
					// The value is read only if it arrives during subscribe; otherwise, or on an
					// error, which the empty handler swallows, adsContext stays null.
					contextSource.take(1).subscribe({ adsContext = it }, {}).dispose()
					var routeAds: RouteAdsSession? = null
					if (adsContext != null) {
						val session: AdsRouteListSession = adsContext!!.adsManager.makeRoutesListSession(extractedRoutes)
						routeAds = session
					}
					adsSession = routeAds.toOptional()
				}
				// routeAds is null when there are no routes or no context.
				val routeAds = adsSession.toNullable() as RouteAdsSession?
				val endpoints = argument as RouteEndpoints
				ActiveRouteSession(endpoints.from, endpoints.to, rawData, routeAds)
			}
			else -> {
				// Reached for indexes 16 to 24 and any other unlisted index; it picks the route to
				// show and writes it to the app state.
				val currentRouteHolder = value as Optional<*>
				val nextRoute = currentRouteHolder.toNullable() as ResolvedRoute?
				val manager = receiver as ActiveRouteSession
				val provider = argument as RouteSelectionRepository
				// The default is the first route, or null when the session has no routes.
				var bestAlternative = manager.routes.firstOrNull() as ResolvedRoute?
				if (nextRoute != null) {
					val variant = nextRoute
					// lastOrNull means the last matching route wins when several match; with no
					// match, the first route stays.
					val bestRoute = manager.routes.lastOrNull { item ->
						provider.isSameRoute(item as ResolvedRoute, variant)
					}
					if (bestRoute != null) {
						bestAlternative = bestRoute as ResolvedRoute
					}
				}
				// With no routes at all, ActionMapper(16) is applied; otherwise RouteAction(26, …)
				// carries the chosen route.
				if (bestAlternative == null) {
					provider.schemeStateRepo.updateState(ActionMapper(16) as AppState.() -> AppState)
				} else {
					provider.schemeStateRepo.updateState(RouteAction(26, bestAlternative) as AppState.() -> AppState)
				}
			}
		}
	}
}
