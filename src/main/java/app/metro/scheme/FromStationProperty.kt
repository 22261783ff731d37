/*
 * Builds a new StationId from a RouteHolder's route.from on each read, exposed as a property
 * reference named "from".
 */
package app.metro.scheme

import app.metro.scheme2.StationId
import app.route.duration.RouteHolder
import kotlin.jvm.internal.PropertyReference1Impl

object FromStationProperty: PropertyReference1Impl(RouteHolder::class.java, "from",
    "getFrom()Lru/yandex/metro/scheme/domain/model/StationId;", 0) {
    override fun get(receiver: Any?): Any? = StationId((receiver as RouteHolder).route.from)
}
