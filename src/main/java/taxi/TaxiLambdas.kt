package taxi

import app.routing.overlay.TaxiRoute
import com.yandex.mapkit.directions.driving.Summary
import com.yandex.mapkit.transport.taxi.RideInfo
import org.joda.time.Duration

/**
 * Written (in no file; the taxi route's request, the merged SwitchLambda 25, maps its answer through
 * it): kind 0 takes the taxi service's answer as the ride's offer. What it reads of the captured
 * [repository] is in no file (a guess: nothing more is needed for the offer).
 */
class TaxiLambda(val repository: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(answer: Any?): Any? = when (kind) {
        0 -> answer as RideInfo
        else -> throw IllegalArgumentException("No taxi lambda of kind $kind")
    }
}

/**
 * Written (in no file; SwitchLambda 25 joins the ride's offer to the driving route with it): kind 12
 * makes the taxi route, the offer with the time the driving route between the same ends takes.
 */
class SummaryLambda(private val kind: Int, private val summary: Summary) : (Any?) -> Any? {
    override fun invoke(offer: Any?): Any? = when (kind) {
        12 -> TaxiRoute(offer as RideInfo, Duration.standardSeconds(summary.weight.time.value.toLong()))
        else -> throw IllegalArgumentException("No summary lambda of kind $kind")
    }
}
