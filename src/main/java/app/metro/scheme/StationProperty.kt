/*
 * Reports the name "station" but returns an EnterRouteSection's enterStation, through a
 * property-reference object for KProperty1 callers.
 */
package app.metro.scheme

import app.route.duration.EnterRouteSection
import kotlin.jvm.internal.PropertyReference1Impl

object StationProperty : PropertyReference1Impl(EnterRouteSection::class.java, "station", "getStation()Lru/yandex/metro/scheme/domain/model/ServiceStation;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EnterRouteSection).enterStation
    }
}
