/*
 * Reads the route of a RouteWithAlternatives through a property-reference object named "route",
 * for code that takes a KProperty1.
 */
package app.metro.scheme

import app.route.duration.RouteWithAlternatives
import kotlin.jvm.internal.PropertyReference1Impl

object RouteProperty : PropertyReference1Impl(
    RouteWithAlternatives::class.java,
    "route",
    "getRoute()Lru/yandex/metro/route/domain/model/Route;",
    0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RouteWithAlternatives).route
    }
}
