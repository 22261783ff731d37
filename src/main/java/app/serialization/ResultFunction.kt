package app.serialization

import app.metro.scheme2.StationInfo
import app.parcel.states.InfoRoutePick
import app.parcel.states.RoutePick

/**
 * One-argument steps R8 merged into one class; [kind] picks one: 28 the route pick of a resolved
 * station, 29 its info and route pick (SchemeStepFunction 17).
 */
class ResultFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(station: Any?): Any? = when (kind) {
        28 -> RoutePick(station as StationInfo)
        29 -> InfoRoutePick(station as StationInfo)
        else -> throw IllegalArgumentException("No result function of kind $kind")
    }
}
