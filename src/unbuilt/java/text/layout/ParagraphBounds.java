/*
 * Derives height constraints that fit a given number of text lines in one style. It measures a
 * one-line and a two-line sample once, keeps the one-line height as baseOffset and the difference
 * as perLineStep, and then scales by the line count on each request. The incoming width bounds and
 * maximum height are passed through unchanged.
 */
package text.layout;

import measure.ResultKt;

import richtext.TextFieldStyle;

import font.FontFamilyResolver;

import app.passport.misc.MiscUtilsKt;

import style.ProgressComposables;

import unit.Density;
import unit.IntSizeValue;
import unit.LayoutDirection;

public final class ParagraphBounds {
    public final LayoutDirection constraints;
    public final Density density;
    public final FontFamilyResolver fontFamilyResolver;
    public final TextFieldStyle measureStyle;
    /**
     * NaN until the first constraintsForLine call fills both values. They are never reset
     * afterwards, which is consistent with the style being final.
     */
    public float perLineStep = Float.NaN;
    public final TextFieldStyle textStyle;
    public float baseOffset = Float.NaN;

    public static ParagraphBounds sharedInstance;

    public ParagraphBounds(LayoutDirection constraints, TextFieldStyle textStyle, Density density, FontFamilyResolver fontFamilyResolver) {
        this.constraints = constraints;
        this.textStyle = textStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        // Style used for the sample measurements, resolved once from the given style and
        // direction.
        this.measureStyle = ProgressComposables.resolveDefaults(textStyle, constraints);
    }

    // Limits the height to the first line plus one step per further line, measured once on sample text.
    public final long constraintsForLine(int lines, long packedConstraints) {
        float fBaseOffset = this.baseOffset;
        float fPerLineStep = this.perLineStep;
        int maxHeight = 0;
        if (Float.isNaN(fBaseOffset) || Float.isNaN(fPerLineStep)) {
            fBaseOffset = MiscUtilsKt.createStyledText(MeasureTextHolder.probeText, this.measureStyle, ResultKt.createDefault(0, 0, 15), this.density, this.fontFamilyResolver, 1).getHeight();
            fPerLineStep = MiscUtilsKt.createStyledText(MeasureTextHolder.probeTextLines, this.measureStyle, ResultKt.createDefault(0, 0, 15), this.density, this.fontFamilyResolver, 2).getHeight() - fBaseOffset;
            this.baseOffset = fBaseOffset;
            this.perLineStep = fPerLineStep;
        }
        if (lines != 1) {
            // With baseOffset 20 and perLineStep 18, three lines give round(18 * 2 + 20) = 56. A
            // negative result leaves 0, and the value is then capped at the incoming maximum
            // height.
            int height = Math.round(fPerLineStep * (lines - 1) + fBaseOffset);
            if (height >= 0) {
                maxHeight = height;
            }
            int limit = IntSizeValue.getMaxHeight(packedConstraints);
            if (maxHeight > limit) {
                maxHeight = limit;
            }
        } else {
            // A single line takes the incoming minimum height and ignores the measured heights.
            maxHeight = IntSizeValue.getMinHeight(packedConstraints);
        }
        return ResultKt.createConstraints(IntSizeValue.getMinWidth(packedConstraints), IntSizeValue.getMaxWidth(packedConstraints), maxHeight, IntSizeValue.getMaxHeight(packedConstraints));
    }
}
