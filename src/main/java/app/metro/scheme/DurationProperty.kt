/*
 * Reads a TimedRouteSection's duration through a property-reference object named "duration"; a
 * receiver of any other type fails the cast.
 */
package app.metro.scheme

import app.route.duration.TimedRouteSection
import kotlin.jvm.internal.PropertyReference1Impl

object DurationProperty :
    PropertyReference1Impl(TimedRouteSection::class.java, "duration", "getDuration()Lorg/joda/time/Duration;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TimedRouteSection).duration
    }
}
