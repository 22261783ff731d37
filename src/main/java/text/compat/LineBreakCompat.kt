package text.compat

import android.graphics.text.LineBreakConfig
import android.text.StaticLayout

/** StaticLayout.Builder's line break style and word style, API 33 and above. */
object LineBreakCompat {
    @JvmStatic
    fun apply(builder: StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
        builder.setLineBreakConfig(
            LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build(),
        )
    }
}
