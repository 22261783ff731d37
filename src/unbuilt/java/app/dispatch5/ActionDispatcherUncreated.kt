// The cases of app.dispatch5.ActionDispatcher that nothing in the program creates (no
// ActionDispatcher(receiver, caseIndex, argument) names them): ad debug links, station picks,
// the scheme list states, search events, push, routes (2, 12 and 13 are back in the class). R8 merged their bodies into
// the class; this stays out of the build (README, "Files out of the build"); the last branch was
// the fall-through one.
package app.dispatch5

import android.content.Context
import android.content.Intent
import android.net.Uri
import ads.feed.AdsContext
import app.ads.placement.AdPlacementId
import app.ads.routes.RouteAdsSession
import app.ads.schemes.AdsSchemeHolder
import route.ad.overtop.AdPlacement
import app.advert.MapRegion
import app.async.ops.ActionOps
import app.async.ops.OptionalOps
import app.common.Converters
import app.device.DeviceChecks
import app.di.AdDebugSettingFunction
import app.di.AdDebugStateLinkHandler
import app.di.AdPageIdFunction
import app.di.factory.StationPickHandler
import app.map.TapSource
import app.intents.IntentUtils
import app.language.actions.SchemeLanguageAction
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId
import app.metro.scheme2.SchemeInfo
import app.metro.scheme2.SchemeListWrapper
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.SharedUtils
import app.metro.scheme2.StationId
import app.parcel.LanguageCode
import app.presenter.LifecyclePresenter
import app.route.duration.ResolvedRoute
import app.routes.RouteAction
import app.routing.ActiveRouteSession
import app.routing.RouteEndpoints
import app.routing.RoutesProvider
import app.routing.compare.RouteComparison
import app.scheme.ActionMapper
import app.scheme3.ErrorState
import app.scheme3.SchemeUpdateResult
import app.scheme3.SchemeUpdateSession
import app.scheme3.UsageState
import app.station.card.StationCardTab
import app.station.source.StationCardSource
import chooser.scheme.SchemeItem
import com.yandex.metrokit.ads.features.AdsRouteListSession
import com.yandex.metrokit.scheme.data.routing.Route
import ru.yandex.metro.push.MetroMessagingService
import scheme.language.SchemeLanguagePresenter
import scheme.picker.EventMapper
import scheme.picker.SchemeActionFunction
import scheme.picker.SchemePickerPresenter
import search.SearchEvent
import io.reactivex.Observable
import io.reactivex.Completable
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

internal fun uncreatedCase(receiver: Any?, caseIndex: Int, argument: Any?, value: Any?): Any? {
		return when (caseIndex) {
			1 -> {
				val uri = receiver as Uri
				// Values other than "prod" or "test", or a missing parameter, leave the region
				// null.
				val env = SharedUtils.queryParameter(uri, "Mapkit_banner.environment")
				val regionHolder = when (env) {
					"prod" -> MapRegion.PRODUCTION
					"test" -> MapRegion.TEST
					else -> null
				}
				val debugSettings = argument as AdDebugStateLinkHandler
				val enableParams = mutableListOf(
					AdPlacement(AdDebugSettingFunction(debugSettings, 0), regionHolder),
					AdPlacement(
						AdDebugSettingFunction(debugSettings, 1),
						SharedUtils.queryParameter(uri, "Mapkit_banner.enable")?.toBoolean()
					),
					AdPlacement(
						AdDebugSettingFunction(debugSettings, 2),
						SharedUtils.queryParameter(uri, "Inline_banner.enable")?.toBoolean()
					)
				)
				// Inline page ids for every placement are added before all Mapkit page ids.
				for (id in AdPlacementId.values()) {
					enableParams += AdPlacement(
						AdPageIdFunction(debugSettings, id, 0),
						SharedUtils.queryParameter(uri, "Inline_banner.${id.name}.page_id")
					)
				}
				for (id in AdPlacementId.values()) {
					enableParams += AdPlacement(
						AdPageIdFunction(debugSettings, id, 1),
						SharedUtils.queryParameter(uri, "Mapkit_banner.${id.name}.page_id")
					)
				}
				// Placements without a value fall back to the already completed action
				val actions = enableParams.map { placement ->
					placement.value?.let { placement.invoker(it) } ?: Xa.j_2.b
				}
				ActionOps.start(Xa.f_2(0, actions))
			}
			3 -> {
				val stationIdInput = value as ServiceStationId
				val stationPickHandler = receiver as StationPickHandler
				val pickAction = stationPickHandler.pickUseCase.execute(stationIdInput)
				pickAction.d(
					stationPickHandler.openStationCardUseCase.execute(
						argument as StationId,
						StationCardTab.INFO,
						StationCardSource.SCHEME
					)
				)
			}
			5 -> {
				val scheme = value as SchemeEntry
				val preferencesProvider = (receiver as SchemeLanguagePresenter).preferencesProvider
				val action = SchemeLanguageAction(preferencesProvider, scheme.id, argument as LanguageCode, 1)
				Completable.fromAction(action).i(nb.e_2.a)
			}
			8 -> {
				val holder = value as Optional<*>
				val schemeItem = receiver as SchemeItem
				val mapped = OptionalOps.map(holder, EventMapper(schemeItem, 0))
				val pickerPresenter = argument as SchemePickerPresenter
				OptionalOps.ifPresent(mapped, SchemeActionFunction(pickerPresenter, 5))
				Unit
			}
			9 -> {
				val schemeListWrapper = value as SchemeListWrapper
				val allItems = schemeListWrapper.groups
					.flatMap { it.schemes }
					.filter { info ->
						info.metadata.searchNames.any { name ->
							Vc.l_2.a1(name, argument as String, true)
						}
					}
				allItems
			}
			14 -> {
				((receiver as LifecyclePresenter).events as ob.b_2).d(argument as SearchEvent)
				Unit
			}
			25 -> {
				MetroMessagingService.callSuperOnMessageReceived(
					receiver as MetroMessagingService,
					argument as com.google.firebase.messaging.l_2
				)
				Unit
			}
			26 -> {
				val schemeInfo = value as SchemeInfo
				val context = receiver as Context
				// On an unsupported device the result is false when nothing can open the
				// alternative link, whatever the tags are. Otherwise tags decide.
				if (!DeviceChecks.isSupported(context)) {
					val geoUri = Uri.parse(context.getString(Converters.linkResId(TapSource.ALTERNATIVE)))
					val geoIntent = Intent("android.intent.action.VIEW", geoUri)
					if (!IntentUtils.canHandle(context, geoIntent)) {
						return false
					}
				}
				// True when any tag and any scheme id pass Vc.s_2.Q0. An empty tag list or empty
				// id list gives false.
				schemeInfo.tags.any { tag ->
					(argument as AdsSchemeHolder).schemeIds.any { Vc.s_2.Q0(tag, it, true) }
				}
			}
			28 -> {
				val rawData = value as List<ResolvedRoute>
				val extractedRoutes: List<Route> = rawData.map { it.variant.route }
				val ads = (receiver as RoutesProvider).ads
				var adsSession: Optional<*> = None
				// An empty route list skips the ads context entirely, and the session gets no
				// route ads.
				if (extractedRoutes.isNotEmpty()) {
					val contextSource = ads.contextHolder.context
					// Waits for the current ads context, if there is one
					val observer = Wa.d_2(1)
					contextSource.e(observer)
					val adsContext = observer.e() as AdsContext?
					var routeAds: RouteAdsSession? = null
					// Without an ads context the routes are still used, with null route ads.
					if (adsContext != null) {
						val session: AdsRouteListSession = adsContext.features.makeRoutesListSession(extractedRoutes)
						routeAds = RouteAdsSession(session)
					}
					adsSession = M4.c_2.S(routeAds)
				}
				val routeAds = adsSession.b() as RouteAdsSession?
				val endpoints = argument as RouteEndpoints
				ActiveRouteSession(endpoints.from, endpoints.to, rawData, routeAds)
			}
			else -> {
				val currentRouteHolder = value as Optional<*>
				val nextRoute = currentRouteHolder.toNullable() as ResolvedRoute?
				val manager = receiver as ActiveRouteSession
				// The default is the first route, or null when the session has no routes.
				var bestAlternative = manager.routes.firstOrNull()
				if (nextRoute != null) {
					val variant = nextRoute.variant
					if (variant != null) {
						// The last matching route is preferred over the first. If nothing matches,
						// the default stays in place.
						val bestRoute = manager.routes.lastOrNull { item ->
							RouteComparison.isSameRoute(item.variant, variant)
						}
						if (bestRoute != null) {
							bestAlternative = bestRoute
						}
					}
				}
				val provider = argument as RoutesProvider
				// Null here only when the session holds no routes.
				if (bestAlternative == null) {
					provider.routeStore.storage.update(ActionMapper(16))
				} else {
					provider.routeStore.storage.update(RouteAction(26, bestAlternative))
				}
			}

		}
}
