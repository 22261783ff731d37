package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored elsewhere (a fragment's arguments): [setter] writes each value under the
 * property, [getter] reads it back.
 */
class ArgumentDelegate<T>(
    private val setter: (KProperty<*>, T) -> Unit,
    private val getter: (KProperty<*>) -> Any?,
) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(property) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(property, value)
}
