package app.routing.restore

import app.metro.scheme2.StationInfo
import app.metro.scheme2.StationWrapper
import app.parcel.states.Selection
import com.gojuno.koptional.Some
import io.reactivex.Maybe

/**
 * Both ends found on the scheme -> the restored selection of the route's ends, as an optional (the
 * restore's fallback is none). The route restore, app.di.MultiTaskCallable 7, maps the looked-up
 * ends through kind 2.
 */
class RouteRestoreStep(val restorer: RouteRestorer, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(ends: Any?): Any? = when (kind) {
        2 -> {
            val (from, to) = ends as Pair<*, *>
            Maybe.just(Some(Selection(StationInfo(from as StationWrapper, null), StationInfo(to as StationWrapper, null))))
        }
        else -> throw IllegalArgumentException("No route restore step of kind $kind")
    }
}
