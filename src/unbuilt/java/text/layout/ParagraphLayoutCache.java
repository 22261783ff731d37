/*
 * Holds the inputs of one paragraph layout (text, style, font resolver, line and wrap settings)
 * together with the paragraph, layout, size and constraints it last produced. setInput tracks
 * density and font scale, and clears every cached result when they change, so nothing computed at
 * the old density survives.
 */
package text.layout;

import measure.ResultKt;

import richtext.ParagraphLayoutResult;
import richtext.TextFieldStyle;
import richtext.TextParagraph;

import font.FontFamilyResolver;

import queries.DatabaseQueries;

import unit.LayoutDirection;
import unit.ScaledDensity;

public final class ParagraphLayoutCache {

    public TextParagraph paragraph;

    public ScaledDensity layoutInput;
    public boolean dirty;

    public ParagraphLayoutResult layout;
    public int maxLines;

    public ParagraphBounds intrinsics;
    public LayoutDirection lineConstraints;
    public String text;

    public TextFieldStyle textStyle;
    public boolean softWrap;

    public FontFamilyResolver fontFamilyResolver;
    public long size = DatabaseQueries.pack(0, 0);
    public int overflow;
    /**
     * Density and font scale packed into one long, with density in the upper 32 bits and font
     * scale in the lower, as toString decodes them.
     */
    public long lastDensity = InlineDensity.UNSPECIFIED;
    public long lastConstraints = ResultKt.constraintsOf(0, 0, 0, 0);
    public int lineLimit;

    public ParagraphLayoutCache(String text, TextFieldStyle textStyle, FontFamilyResolver fontFamilyResolver, int maxLines, boolean softWrap, int overflow, int lineLimit) {
        this.text = text;
        this.textStyle = textStyle;
        this.fontFamilyResolver = fontFamilyResolver;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.lineLimit = lineLimit;
    }

    // Drops the cached layout when the density changes or is cleared.
    public final void setInput(ScaledDensity input) {
        ScaledDensity previousInput = this.layoutInput;
        long density = input != null ? InlineDensity.of(input.getDensity(), input.getFontScale()) : InlineDensity.UNSPECIFIED;
        // The first input is stored without clearing anything.
        if (previousInput == null) {
            this.layoutInput = input;
            this.lastDensity = density;
            return;
        }
        // The packed values are compared, so a change in either part triggers a reset: density 2.0
        // with font scale 1.0 versus 1.3 clears the cache. When the packed values match, the
        // stored input object is kept as is.
        if (input == null || this.lastDensity != density) {
            this.layoutInput = input;
            this.lastDensity = density;
            this.paragraph = null;
            this.layout = null;
            this.lineConstraints = null;
            this.lastConstraints = ResultKt.constraintsOf(0, 0, 0, 0);
            this.size = DatabaseQueries.pack(0, 0);
            this.dirty = false;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ParagraphLayoutCache(paragraph=");
        builder.append(this.paragraph != null ? "<paragraph>" : "null");
        builder.append(", lastDensity=");
        long density = this.lastDensity;
        // Splits the packed long back into its two float halves for display.
        builder.append("InlineDensity(density=" + Float.intBitsToFloat((int) (density >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (density & 0xffffffffL)) + ")");
        builder.append(')');
        return builder.toString();
    }
}
