package app.routing.overlay

import analytics.AnalyticsReporter
import com.yandex.metrokit.ads.features.PromoCardInfoSimple
import functions.SimpleAction
import promocard.PromoCardController
import promocontent.PromoCardContent
import promoitem.PromoItem
import promorequest.PromoOpenRequest
import scheme.SchemeLambda
import schememodel.RouteSelection
import stationevents.StationEvent
import stationscreen.StationScreenViewModel
import text.TextFormatter

/**
 * Runs one of several deferred actions on [first] and [second]; [variant] selects the action.
 */
class DeferredAction(
    val first: Any,
    val variant: Int,
    val second: Any
) : SimpleAction {

    /**
     * The types of first and second are checked only when the action runs, not when it is built; a
     * mismatch then throws ClassCastException.
     */
    override fun run() {
        when (variant) {
            0 -> {
                (first as UpdateBarProxy).relay.accept(second as UpdateBarState)
            }
            1 -> {
                // Reports that the route start point was taken from the nearby station
                val station = (second as RouteSelection).route().origin().station()
                val stationId = station.id().value
                val stationName = TextFormatter.format(station.name())
                // The event carries the station id and its formatted name.
                val params = HashMap<String, String>()
                params["station_id"] = stationId
                params["station_name"] = stationName
                AnalyticsReporter.report("route-point.from-nearby", params)
            }
            2 -> {
                val host = (first as PromoCardController).host
                val item = second as PromoItem
                val placement = item.promo.placement()
                val cardInfo: PromoCardInfoSimple = item.promo.advert.cardInfo
                val content = PromoCardContent(cardInfo)
                val request = PromoOpenRequest(placement, content)
                // Opening the promo card is posted to the host instead of being run inline.
                host.post(SchemeLambda(host, request, 27))
            }
            else -> {
                val events = (first as StationScreenViewModel).events
                val event = second as StationEvent
                // Forwards the event to the screen's event relay.
                events.relay.accept(event)
            }
        }
    }
}
