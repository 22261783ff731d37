package misc

import android.content.Context
import android.util.TypedValue

/**
 * Stand-in for the layout DSL's theme helper (served by no registry; R8-merged): the value that the
 * context's theme gives [attr] (its resource id where the attribute names a resource, else its data).
 */
fun Context.getThemeAttributeValue(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) value.resourceId else value.data
}
