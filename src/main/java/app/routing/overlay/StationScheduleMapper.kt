package app.routing.overlay

import app.di3.SchemeHolder as SchemeComponent
import app.metro.scheme2.StationWrapper as Station

/**
 * Looks up the station with this id in the scheme component given to invoke; both variants make
 * the same findStation call.
 */
class StationScheduleMapper(
    val station: Station,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val component = o as SchemeComponent
        return when (variant) {
            0 -> component.findStation(station.id)
            else -> component.findStation(station.id)
        }
    }
}
