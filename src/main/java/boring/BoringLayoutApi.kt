/*
 * Wraps two BoringLayout calls: isBoring returns metrics for text that fits one plain line, and
 * create builds a layout from such metrics.
 */
package boring

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/** BoringLayout calls of API 33 and above (text.compat.BoringLayoutCompat). */
object BoringLayoutApi {

    /**
     * Passes the arguments to the constructor in its order, not this one: ellipsize and
     * ellipsizedWidth come before fallbackLineSpacing, which goes last there though it precedes
     * them here.
     */
    @JvmStatic
    fun create(
        text: CharSequence, paint: TextPaint, width: Int, alignment: Layout.Alignment, spacingMult: Float,
        spacingAdd: Float, metrics: BoringLayout.Metrics, includePad: Boolean, fallbackLineSpacing: Boolean,
        ellipsize: TextUtils.TruncateAt?, ellipsizedWidth: Int,
    ): BoringLayout = BoringLayout(
        text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize,
        ellipsizedWidth, fallbackLineSpacing,
    )

    /** The text's metrics when it fits one plain line, else null. */
    @JvmStatic
    fun isBoring(text: CharSequence, paint: TextPaint, textDir: TextDirectionHeuristic): BoringLayout.Metrics? =
        BoringLayout.isBoring(text, paint, textDir, true, null)
}
