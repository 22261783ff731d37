/*
 * Writes a value into the fragment's argument bundle under the property's name, choosing the typed
 * put call from the value's runtime type. It is the setter half of the argument delegates that
 * StationCardFragment declares, paired with BundleArgumentGetter reading the same key.
 */
package app.station.card

import android.os.Bundle
import android.os.Parcelable
import arguments.argumentsOf
import java.io.Serializable
import kotlin.reflect.KProperty

class BundleArgumentSetter(
    private val fragment: StationCardFragment,
    private val type: Class<*>,
) : Function2<KProperty<*>, Any?, Unit> {

    override fun invoke(
        property: KProperty<*>,
        value: Any?,
    ) {
        val bundle = argumentsOf(fragment)
        val key = property.name
        // Branches are tried in order, so a Bundle is stored with putBundle before the Parcelable
        // branch. A Parcelable that is also Serializable goes through putParcelable. The
        // constructor's type is used only in the error for an unsupported value, so the message
        // names the declared type and not the value's class.
        when (value) {
            // Null removes the key instead of storing null, so a later read through
            // BundleArgumentGetter treats it as missing.
            null -> bundle.remove(key)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is CharSequence -> {
                // A String is stored with putString, while any other CharSequence keeps its own
                // type through putCharSequence.
                if (value is String) {
                    bundle.putString(key, value)
                } else {
                    bundle.putCharSequence(key, value)
                }
            }
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalStateException("Cannot put type [${type.canonicalName}] into Bundle")
        }
    }
}
