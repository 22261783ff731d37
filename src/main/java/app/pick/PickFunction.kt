package app.pick

import app.metro.scheme2.StationInfo
import app.parcel.states.InfoPick

/** Pick steps R8 merged into one class; [kind] 0 makes the info pick of a resolved station. */
class PickFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(station: Any?): Any? = when (kind) {
        0 -> InfoPick(station as StationInfo)
        else -> throw IllegalArgumentException("No pick function of kind $kind")
    }
}
