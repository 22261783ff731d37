package fragment.arguments

import android.os.Bundle
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument: kept in the arguments bundle under the property's name, read through
 * [arguments] and written back through [setArguments], so it outlives the fragment's recreation.
 */
class ChooserWrapperLambda<T : Parcelable>(
    private val arguments: () -> Bundle?,
    private val setArguments: (Bundle) -> Unit
) : ReadWriteProperty<Any?, T> {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        arguments()?.getParcelable<Parcelable>(property.name) as T?
            ?: throw IllegalStateException("Argument '${property.name}' is not set")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val bundle = arguments() ?: Bundle().also(setArguments)
        bundle.putParcelable(property.name, value)
    }
}
