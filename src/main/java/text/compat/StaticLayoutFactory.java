/*
 * Builds a StaticLayout from a StaticLayoutParams bundle. It copies every common setting onto the
 * platform builder, then adds the newer options only on releases that support them.
 */
package text.compat;

import android.os.Build;
import android.text.StaticLayout;

public final class StaticLayoutFactory implements StaticLayoutCreator {
    @Override
    public StaticLayout create(StaticLayoutParams params) {
        // setLineSpacing takes the additive amount first and the multiplier second.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(params.text, params.start, params.end, params.paint, params.width).setTextDirection(params.textDirection).setAlignment(params.alignment).setMaxLines(params.maxLines).setEllipsize(params.ellipsize).setEllipsizedWidth(params.ellipsizedWidth).setLineSpacing(params.spacingAdd, params.spacingMult).setIncludePad(params.includePad).setBreakStrategy(params.breakStrategy).setHyphenationFrequency(params.hyphenationFrequency).setIndents(params.leftIndents, params.rightIndents);
        int sdk = Build.VERSION.SDK_INT;
        JustificationCompat.apply(builder, params.justificationMode);
        // Fallback spacing is set from SDK 28, and line-break style from SDK 33. On older releases
        // those params are silently ignored.
        if (sdk >= 28) {
            StaticLayoutCompat.applyFallbackLineSpacing(builder, params.fallbackLineSpacing);
        }
        if (sdk >= 33) {
            LineBreakCompat.apply(builder, params.lineBreakStyle, params.lineBreakWordStyle);
        }
        return builder.build();
    }
}
