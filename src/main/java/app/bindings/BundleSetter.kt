/*
 * Writes a delegated property's value into the screen's argument Bundle under the property's name,
 * choosing the typed put call from the value's runtime class; type code 0 names
 * RouteWithAlternatives in the error and any other code names Instant, mirroring BundleGetter.
 */
package app.bindings

import android.os.Bundle
import android.os.Parcelable
import arguments.argumentsOf
import app.route.duration.RouteWithAlternatives
import java.io.Serializable
import kotlin.reflect.KProperty
import org.joda.time.Instant

internal class BundleSetter(private val type: Int, private val screen: RouteDetailsScreen) :
    (KProperty<*>, Any?) -> Unit {

    override fun invoke(p1: KProperty<*>, p2: Any?) {
        return when (type) {
            0 -> putValue(p1, p2, RouteWithAlternatives::class.java)
            else -> putValue(p1, p2, Instant::class.java)
        }
    }

    // Stores the value under the property's name; valueClass only names the type in the error
    private fun putValue(property: KProperty<*>, value: Any?, valueClass: Class<*>) {
        // The arguments are fetched again on each write rather than kept in a field.
        val bundle = argumentsOf(screen)
        val name = property.name
        // Branch order matters: String is tested before CharSequence, and Bundle before Parcelable
        // and Serializable, so a value that matches several branches lands in the narrowest one; a
        // String, for example, goes through putString.
        when (value) {
            // Null removes the key, so a later read through BundleGetter finds no value and
            // reaches missingArgument.
            null -> bundle.remove(name)
            is Boolean -> bundle.putBoolean(name, value)
            is Byte -> bundle.putByte(name, value)
            is Char -> bundle.putChar(name, value)
            is Short -> bundle.putShort(name, value)
            is Int -> bundle.putInt(name, value)
            is Long -> bundle.putLong(name, value)
            is Float -> bundle.putFloat(name, value)
            is Double -> bundle.putDouble(name, value)
            is String -> bundle.putString(name, value)
            is CharSequence -> bundle.putCharSequence(name, value)
            is BooleanArray -> bundle.putBooleanArray(name, value)
            is ByteArray -> bundle.putByteArray(name, value)
            is ShortArray -> bundle.putShortArray(name, value)
            is CharArray -> bundle.putCharArray(name, value)
            is IntArray -> bundle.putIntArray(name, value)
            is LongArray -> bundle.putLongArray(name, value)
            is FloatArray -> bundle.putFloatArray(name, value)
            is DoubleArray -> bundle.putDoubleArray(name, value)
            is Bundle -> bundle.putBundle(name, value)
            is Parcelable -> bundle.putParcelable(name, value)
            is Serializable -> bundle.putSerializable(name, value)
            else -> throw IllegalStateException("Cannot put type [${valueClass.canonicalName}] into Bundle")
        }
    }
}
