@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package G4

import android.content.Context
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/**
 * R8-merged statics of the sign-in library, the members its callers use, and Compose's packed
 * constraints as app.ui.compose's Java nodes make and bound them.
 */
object B_2 {
    /** The host application's label, as the system shows it. */
    @JvmStatic
    fun E(context: Context): String? = context.applicationInfo.loadLabel(context.packageManager)?.toString()

    /** Constraints from their bounds, packed. */
    @JvmStatic
    fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    /** The constraints less (or more) [horizontal] and [vertical] pixels. */
    @JvmStatic
    fun T(horizontal: Int, vertical: Int, constraints: Long): Long = Constraints(constraints).offset(horizontal, vertical).value

    /** [width] within the constraints' widths. */
    @JvmStatic
    fun s(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

    /** [height] within the constraints' heights. */
    @JvmStatic
    fun r(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)

    /** A coroutine frame's resumed result: a failure is thrown on. */
    @JvmStatic
    fun a0(result: Result<Any?>) {
        result.getOrThrow()
    }
}
