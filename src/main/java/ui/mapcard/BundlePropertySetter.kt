/*
 * Stores a value under the property's name in the screen's arguments, picking the typed Bundle put
 * for its runtime class; null removes the key instead.
 */
package ui.mapcard

import android.os.Bundle
import android.os.Parcelable
import arguments.argumentsOf
import java.io.Serializable
import kotlin.reflect.KProperty
import ru.yandex.metro.common.domain.model.GeoRect
import ru.yandex.metro.scheme.domain.model.Station

// Writes a delegated property of the screen into its arguments Bundle.
class BundlePropertySetter(val presenter: StationEntrancesScreen, val type: StationEntrancesScreen.CheatType) : (KProperty<*>, Any?) -> Unit {

    override fun invoke(property: KProperty<*>, value: Any?) {
        val bundle = argumentsOf(presenter)
        val key = property.name
        // className names the CheatType's class and appears only in the error message; the value
        // is not checked against it, so any supported type is stored.
        val className = when (type) {
            StationEntrancesScreen.CheatType.RECT -> GeoRect::class.java.canonicalName
            StationEntrancesScreen.CheatType.STATION -> Station::class.java.canonicalName
        }

        // Order matters: String is tested before CharSequence, and Bundle before Parcelable, which
        // Bundle implements; Parcelable comes before Serializable for values that are both, and
        // boxed primitives match their own branch before Serializable.
        when(value) {
            // Removing rather than storing null makes a later read report the argument as missing.
            null          -> bundle.remove(key)
            is Boolean     -> bundle.putBoolean(key, value)
            is Byte        -> bundle.putByte(key, value)
            is Char        -> bundle.putChar(key, value)
            is Short       -> bundle.putShort(key, value)
            is Int         -> bundle.putInt(key, value)
            is Long        -> bundle.putLong(key, value)
            is Float       -> bundle.putFloat(key, value)
            is Double      -> bundle.putDouble(key, value)
            is String      -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray    -> bundle.putByteArray(key, value)
            is ShortArray   -> bundle.putShortArray(key, value)
            is CharArray    -> bundle.putCharArray(key, value)
            is IntArray     -> bundle.putIntArray(key, value)
            is LongArray    -> bundle.putLongArray(key, value)
            is FloatArray   -> bundle.putFloatArray(key, value)
            is DoubleArray  -> bundle.putDoubleArray(key, value)
            is Bundle       -> bundle.putBundle(key, value)
            is Parcelable  -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalStateException("Cannot put type [$className] into Bundle")
        }

    }
}
