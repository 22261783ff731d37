package display

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Stand-in for the layout library's screen helper (served by no registry; R8 name o8.a_2): the
 * display's metrics, which the sign-in views multiply their dp sizes by.
 */
object AppDisplay {
    @JvmField
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmField
    val metrics: DisplayMetrics = displayMetrics
}
