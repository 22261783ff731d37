/*
 * Reads a delegated property's value from the screen's argument Bundle under the property's name
 * and checks its class; type code 0 expects RouteWithAlternatives and any other code Instant.
 */
package app.bindings

import arguments.argumentsOf
import arguments.missingArgument
import app.route.duration.RouteWithAlternatives
import kotlin.reflect.KProperty
import org.joda.time.Instant

internal class BundleGetter(private val type: Int, private val screen: RouteDetailsScreen) :
    (KProperty<*>) -> Any? {

    override fun invoke(p1: KProperty<*>): Any {
        return when (type) {
            0 -> getValue(p1, RouteWithAlternatives::class.java)
            else -> getValue(p1, Instant::class.java)
        }
    }

    private fun getValue(property: KProperty<*>, valueClass: Class<*>): Any {
        val value = argumentsOf(screen).get(property.name)
        // A present value of the wrong class throws here, while an absent key goes to
        // missingArgument instead.
        if (value != null && !valueClass.isInstance(value)) {
            throw IllegalStateException("Cannot get type [${valueClass.canonicalName}] from Bundle")
        }
        if (value == null) {
            missingArgument(property)
        }
        return value
    }
}
