/*
 * Reports the name "mainService" but returns a RideRouteSection's service field, through a
 * property-reference object for KProperty1 callers.
 */
package app.metro.scheme

import app.route.duration.RideRouteSection
import kotlin.jvm.internal.PropertyReference1Impl

object MainServiceProperty :
    PropertyReference1Impl(RideRouteSection::class.java, "mainService", "getMainService()Lru/yandex/metro/scheme/domain/model/Service;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RideRouteSection).service
    }
}
