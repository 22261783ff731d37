/*
 * Forwards the fallback line spacing flag to LayoutBuilderApi; StaticLayoutFactory calls it only
 * from SDK 28.
 */
package text.compat;

import android.text.StaticLayout;

import layoutapi.LayoutBuilderApi;

public abstract class StaticLayoutCompat {
    public static final void applyFallbackLineSpacing(StaticLayout.Builder builder, boolean fallbackLineSpacing) {
        LayoutBuilderApi.setFallbackLineSpacing(builder, fallbackLineSpacing);
    }
}
