/*
 * Builds one piece of a route stop on demand, chosen by index: 0 gives the title, 1 the station, 2
 * the stop handle, and any other index the time offset in seconds. Each call creates a new object.
 */
package app.route.duration

import app.metro.scheme2.ServiceStationInfo
import app.metro.scheme2.StopHandle
import app.parcel.LocalizedTextHolder
import org.joda.time.Duration

class StopLazy(
    private val stop: RouteStationStop2,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        when(index) {
            0 -> return LocalizedTextHolder(stop.routeStop.title)
            1 -> return ServiceStationInfo(stop.routeStop.station)
            2 -> return StopHandle(stop.routeStop.stop)
            else -> return Duration.standardSeconds(stop.routeStop.timeOffset)
        }
    }
}
