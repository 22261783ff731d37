package app.routing.restore

import app.di3.SchemeHolder
import app.metro.scheme2.StationWrapper

/**
 * A scheme component -> the [station] on that scheme (none when the scheme lacks it). The route
 * restore, app.di.MultiTaskCallable 7, makes kind 0 for the route's start and 1 for its end. Both
 * kinds look up the same way.
 */
class StationLookup(private val station: StationWrapper, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(component: Any?): Any? = when (kind) {
        0, 1 -> (component as SchemeHolder).findStation(station.id)
        else -> throw IllegalArgumentException("No station lookup of kind $kind")
    }
}
