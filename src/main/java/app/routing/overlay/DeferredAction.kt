/*
 * Wraps one deferred side effect as an RxJava Action. When run is called, it casts first and
 * second to the types its variant needs, then pushes an update-bar state or a station event into a
 * relay, reports an analytics event, or posts a promo-opening task to a host. Nothing happens
 * before run, and a wrong pairing of variant and objects throws ClassCastException at that point.
 */
package app.routing.overlay

import analytics.Analytics as AnalyticsReporter
import com.yandex.metrokit.ads.features.PromoCardInfoSimple
import io.reactivex.functions.Action as SimpleAction
import app.navigation.AdOpenerImpl as PromoCardController
import card.CardInfo as PromoCardContent
import app.lambdas.AdPlacemarkModel as PromoItem
import app.ad.SummaryCard as PromoOpenRequest
import navigation.NavigatorAction as SchemeLambda
import app.metro.scheme2.NearestStationHandle as RouteSelection
import localization.LocalizationResolver as TextFormatter
import stationevents.StationEvent
import stationscreen.StationScreenViewModel

/**
 * Runs one of several deferred actions on [first] and [second]; [variant] selects the action.
 */
class DeferredAction(
    val first: Any,
    val variant: Int,
    val second: Any
) : SimpleAction {

    override fun run() {
        when (variant) {
            0 -> {
                (first as UpdateBarProxy).relay.accept(second as UpdateBarState)
            }
            1 -> {
                // Reports that the route start point was taken from the nearby station
                val station = (second as RouteSelection).displayItem.station.getStation()
                val stationId = station.id.value
                val stationName = TextFormatter().format(station.name)
                val params = HashMap<String, String>()
                params["station_id"] = stationId
                params["station_name"] = stationName
                AnalyticsReporter.reportEvent("route-point.from-nearby", params)
            }
            2 -> {
                val host = (first as PromoCardController).host
                val item = second as PromoItem
                val placement = item.ad.toPromoInfo()
                val cardInfo: PromoCardInfoSimple = item.ad.native.cardInfo
                val content = PromoCardContent(cardInfo)
                val request = PromoOpenRequest(placement, content)
                // The request is not opened here; it is posted to host, wrapped in a SchemeLambda
                // with variant 27.
                host.post(SchemeLambda(host, request, 27))
            }
            else -> {
                val events = (first as StationScreenViewModel).events
                val event = second as StationEvent
                events.relay.accept(event)
            }
        }
    }
}
