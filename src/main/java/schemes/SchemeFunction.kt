package schemes

import app.di3.SchemeHolder

/**
 * The scheme's merged lambdas (R8 joined them in one class); [kind] picks the body and [target] is
 * what it holds. Kind 16 is app.scheme.stationselection.SchemeStateHolder's: each scheme
 * component that the preferred provider gives becomes that scheme's nearest stations, the stream
 * that the nearest-station pick (J3) starts from.
 */
class SchemeFunction(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        16 -> (p1 as SchemeHolder).schemeInfoService().nearestStations()
        else -> throw IllegalArgumentException("No scheme function of kind $kind")
    }
}
