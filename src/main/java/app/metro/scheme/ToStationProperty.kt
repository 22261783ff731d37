/*
 * Builds a new StationId from a RouteHolder's route.to on each read, exposed as a property
 * reference named "to".
 */
package app.metro.scheme

import app.metro.scheme2.StationId
import app.route.duration.RouteHolder
import kotlin.jvm.internal.PropertyReference1Impl

object ToStationProperty : PropertyReference1Impl(RouteHolder::class.java, "to",
    "getTo()Lru/yandex/metro/scheme/domain/model/StationId;", 0) {
    override fun get(receiver: Any?): Any? = StationId((receiver as RouteHolder).route.to)
}
