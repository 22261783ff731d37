/*
 * Sets a justification mode on a StaticLayout.Builder, leaving builders on older platforms without
 * the call.
 */
package text.compat

import android.os.Build
import android.text.StaticLayout

/** StaticLayout.Builder's justification, which exists from API 26. */
object JustificationCompat {
    @JvmStatic
    fun apply(builder: StaticLayout.Builder, justificationMode: Int) {
        if (Build.VERSION.SDK_INT >= 26) builder.setJustificationMode(justificationMode)
    }
}
