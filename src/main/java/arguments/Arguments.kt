package arguments

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** The fragment's arguments; a fragment without them gets an empty Bundle set as its arguments. */
fun argumentsOf(fragment: Fragment): Bundle =
    fragment.arguments ?: Bundle().also { fragment.arguments = it }

/** Fails the read of an argument property that was never set. */
fun missingArgument(property: KProperty<*>): Nothing =
    throw IllegalStateException("Argument '${property.name}' is missing from the fragment's arguments")
