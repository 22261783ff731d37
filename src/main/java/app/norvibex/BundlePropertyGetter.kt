package app.norvibex

import arguments.argumentsOf
import arguments.missingArgument
import app.dispatch4.StatefulScreen
import kotlin.reflect.KProperty

/**
 * Reads the argument stored under the property name; a value of another type fails here instead of
 * casting later.
 */
inline fun <reified T : Any> StatefulScreen<*, *, *>.bundlePropertyGetter(): (KProperty<*>) -> T =
    {
        property ->
        val value = argumentsOf(this).get(property.name)
        if (value != null && value !is T) {
            error("Cannot get type [${T::class.java.canonicalName}] from Bundle")
        }
        // A missing argument is reported by the helper, which never returns.
        value as T? ?: missingArgument(property)
    }
