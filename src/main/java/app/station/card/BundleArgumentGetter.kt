/*
 * Reads a fragment argument stored under a Kotlin property's name and checks it against the given
 * class before returning it, as the getter half of an argument delegate.
 */
package app.station.card

import arguments.argumentsOf
import arguments.missingArgument
import kotlin.reflect.KProperty

class BundleArgumentGetter(
    private val fragment: StationCardFragment,
    private val type: Class<*>,
) : Function1<KProperty<*>, Any?> {

    override fun invoke(property: KProperty<*>): Any? {
        return getArgument(property, type)

    }

    private fun getArgument(property: KProperty<*>, classOfT: Class<*>): Any {
        val value = argumentsOf(fragment)[property.name]

        return when {
            // A missing key goes to missingArgument with the property, while a value of the wrong
            // class throws rather than being cast.
            value == null -> missingArgument(property)
            classOfT.isInstance(value) -> value
            else -> throw IllegalStateException("Cannot get type [${classOfT.canonicalName}] from Bundle")
        }
    }
}
