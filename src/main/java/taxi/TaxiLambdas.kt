package taxi

import com.yandex.mapkit.transport.taxi.RideInfo

/**
 * Kind 0 takes the taxi service's answer as the ride's offer (the taxi route's request, the merged
 * SwitchLambda 25, maps its answer through it). What it reads of the captured [repository] is in no
 * file (a guess: nothing more is needed for the offer).
 */
class TaxiLambda(val repository: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(answer: Any?): Any? = when (kind) {
        0 -> answer as RideInfo
        else -> throw IllegalArgumentException("No taxi lambda of kind $kind")
    }
}
