package app.database

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Helpers of the screens' bundle-backed properties (the fragment's arguments hold the values). */
object DatabaseQueries {

    /** The fragment's arguments, created on first use so that a property can be written first. */
    @JvmStatic
    fun getBundle(fragment: Fragment): Bundle =
        fragment.arguments ?: Bundle().also { fragment.arguments = it }

    @JvmStatic
    fun throwMissingValue(property: KProperty<*>): Nothing =
        throw IllegalStateException("Property ${property.name} has no value in the bundle")
}
