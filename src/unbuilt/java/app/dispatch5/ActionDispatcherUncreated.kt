// Case 26 of app.dispatch5.ActionDispatcher, which nothing in the program creates (no
// ActionDispatcher(receiver, caseIndex, argument) names it; the other cases are back in the class):
// whether a scheme's tags match an ads holder's scheme ids, on a device check, a link resource and
// an intent check that no file shows (app.device.DeviceChecks, app.common.Converters.linkResId,
// app.ads.schemes.AdsSchemeHolder.schemeIds). R8 merged its body into the class; this stays out of
// the build (README, "Files out of the build").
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
			else -> throw IllegalArgumentException("No case $caseIndex")
		}
}
