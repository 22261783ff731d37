package app.routing.restore

import app.di3.SchemeHolder
import app.metro.scheme2.StationWrapper

/**
 * Written (in no file; the route restore, app.di.MultiTaskCallable 7, makes kind 0 for the route's
 * start and 1 for its end): a scheme component -> the [station] on that scheme (none when the
 * scheme lacks it). Both kinds look up the same way.
 */
class StationLookup(private val station: StationWrapper, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(component: Any?): Any? = when (kind) {
        0, 1 -> (component as SchemeHolder).findStation(station.id)
        else -> throw IllegalArgumentException("No station lookup of kind $kind")
    }
}
