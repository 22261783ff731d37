package layoutapi

import android.text.StaticLayout

/** StaticLayout.Builder calls of API 28 and above (text.compat.StaticLayoutCompat). */
object LayoutBuilderApi {

    @JvmStatic
    fun setFallbackLineSpacing(builder: StaticLayout.Builder, fallbackLineSpacing: Boolean) {
        builder.setUseLineSpacingFromFallbacks(fallbackLineSpacing)
    }
}
