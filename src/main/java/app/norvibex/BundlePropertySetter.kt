/*
 * Stores screen arguments as property delegates. bundleProperty pairs the setter built here with
 * bundlePropertyGetter, and both use the property's name as the key in the screen's arguments
 * Bundle. The setter picks a Bundle put method from the value's runtime type, removes the key for
 * null, and fails for any other type.
 */
package app.norvibex

import android.os.Bundle
import android.os.Parcelable
import app.delegate.ArgumentDelegate as BundleProperty
import arguments.argumentsOf
import app.dispatch4.StatefulScreen
import java.io.Serializable
import kotlin.reflect.KProperty

/**
 * A property kept in the screen's arguments under the property's name.
 */
inline fun <reified T : Any> StatefulScreen<*, *, *>.bundleProperty(): BundleProperty<T> =
    BundleProperty(
        bundlePropertySetter<T>(),
        bundlePropertyGetter<T>()
    )

/**
 * Branches are tried in order and the first match wins. A String goes to putString rather than
 * putCharSequence, and a Bundle, or any Parcelable that is also Serializable, is stored as
 * Parcelable.
 */
inline fun <reified T : Any> StatefulScreen<*, *, *>.bundlePropertySetter(): (KProperty<*>, T?) -> Unit =
    {
        property, value ->
        argumentsOf(this).apply {
            // This is the same key the getter reads, so renaming the property changes where its
            // value is stored.
            val key = property.name
            // Setting null removes the key, so a later read ends in missingArgument.
            if (value == null) {
                remove(key)
            } else when (value) {
                is Boolean         -> putBoolean(key, value)
                is Byte            -> putByte(key, value)
                is Char            -> putChar(key, value)
                is Short           -> putShort(key, value)
                is Int             -> putInt(key, value)
                is Long            -> putLong(key, value)
                is Float           -> putFloat(key, value)
                is Double          -> putDouble(key, value)
                is String          -> putString(key, value)
                is CharSequence    -> putCharSequence(key, value)
                is BooleanArray    -> putBooleanArray(key, value)
                is ByteArray       -> putByteArray(key, value)
                is ShortArray      -> putShortArray(key, value)
                is CharArray       -> putCharArray(key, value)
                is IntArray        -> putIntArray(key, value)
                is LongArray       -> putLongArray(key, value)
                is FloatArray      -> putFloatArray(key, value)
                is DoubleArray     -> putDoubleArray(key, value)
                is Bundle          -> putBundle(key, value)
                is Parcelable      -> putParcelable(key, value)
                is Serializable    -> putSerializable(key, value)
                else -> error("Cannot put type [${T::class.java.canonicalName}] into Bundle")
            }
        }
    }
