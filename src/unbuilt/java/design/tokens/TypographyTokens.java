/*
 * Typography token groups, each made of a size, line height and tracking plus a style and weight,
 * all set once in the static initializer. Sizes and tracking come from TextUnitUtils.sp with a
 * double, and line heights come from spInt with an int. Style and weight are chained, with each
 * group copying the previous group's, so every style resolves to p_2.c. Weights come from
 * FontTokens.secondaryFont except in the button, tab, chip, hint and error groups, which trace
 * back to FontTokens.primaryFont. Changing one link changes every later group that copies it.
 */
package design.tokens;

import L0.A_2;
import L0.C_2;
import L0.p_2;

import measure.TextUnits;

import units.TextUnitUtils;

public abstract class TypographyTokens {

    public static final long largeTitleSize, largeTitleLineHeight, largeTitleTracking;
    public static final C_2 largeTitleFont;
    public static final A_2 largeTitleWeight;
    public static final long titleSize, titleLineHeight, titleTracking;
    public static final C_2 titleFont;
    public static final A_2 titleWeight;
    public static final long subtitleSize, subtitleLineHeight, subtitleTracking;
    public static final C_2 subtitleStyle;
    public static final A_2 subtitleWeight;
    public static final long bodySize, bodyLineHeight, bodyTracking;
    public static final C_2 bodyStyle;
    public static final A_2 bodyWeight;
    public static final long captionSize, captionLineHeight, captionTracking;
    public static final C_2 captionStyle;
    public static final A_2 captionWeight;
    public static final long smallSize, smallLineHeight, smallTracking;
    public static final C_2 smallStyle;
    public static final A_2 smallWeight;
    public static final long microSize, microLineHeight, microTracking;
    public static final C_2 microStyle;
    public static final A_2 microWeight;
    public static final long overlineSize, overlineLineHeight, overlineTracking;
    public static final C_2 overlineStyle;
    public static final A_2 overlineWeight;
    public static final long labelSize, labelLineHeight, labelTracking;
    public static final C_2 labelStyle;
    public static final A_2 labelWeight;
    public static final long buttonSize, buttonLineHeight, buttonTracking;
    public static final C_2 buttonStyle;
    public static final A_2 buttonWeight;
    public static final long tabSize, tabLineHeight, tabTracking;
    public static final C_2 tabStyle;
    public static final A_2 tabWeight;
    public static final long chipSize, chipLineHeight, chipTracking;
    public static final C_2 chipStyle;
    public static final A_2 chipWeight;
    public static final long inputSize, inputLineHeight, inputTracking;
    public static final C_2 inputStyle;
    public static final A_2 inputWeight;
    public static final long hintSize, hintLineHeight, hintTracking;
    public static final C_2 hintStyle;
    public static final A_2 hintWeight;
    public static final long errorSize, errorLineHeight, errorTracking;
    public static final C_2 errorStyle;
    public static final A_2 errorWeight;

    static {
        A_2 primaryFont = FontTokens.primaryFont;
        // The single style value that every later group's style copies.
        largeTitleFont = p_2.c;
        // Start of the weight chain, followed through the label group and reused by the input
        // group.
        largeTitleWeight = FontTokens.secondaryFont;
        // Sizes, line heights and tracking are all returned as longs.
        largeTitleSize = TextUnitUtils.sp(24.);
        largeTitleLineHeight = TextUnitUtils.spInt(16);
        largeTitleTracking = TextUnitUtils.sp(.5);
        titleFont = largeTitleFont;
        titleWeight = largeTitleWeight;
        titleSize = TextUnitUtils.sp(20.);
        titleLineHeight = TextUnitUtils.spInt(14);
        titleTracking = TextUnitUtils.sp(.2);
        subtitleStyle = titleFont;
        subtitleWeight = titleWeight;
        subtitleSize = TextUnitUtils.sp(16.);
        subtitleLineHeight = TextUnitUtils.spInt(12);
        subtitleTracking = TextUnitUtils.sp(.4);
        bodyStyle = subtitleStyle;
        bodyWeight = subtitleWeight;
        bodySize = TextUnitUtils.sp(64.);
        bodyLineHeight = TextUnitUtils.spInt(57);
        // Body tracking is built as 0.2 sp and then negated.
        long bodyTrackingValue = TextUnitUtils.sp(.2);
        // Only a specified unit can be negated.
        if (TextUnitUtils.isUnspecified(bodyTrackingValue)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        // The mask keeps the high bits of the packed value, and pack joins them with the negated
        // float, so 0.2 sp becomes -0.2 sp.
        bodyTracking = TextUnitUtils.pack(bodyTrackingValue & 0xff00000000L, -TextUnits.getValue(bodyTrackingValue));
        captionStyle = bodyStyle;
        captionWeight = bodyWeight;
        captionSize = TextUnitUtils.sp(52.);
        captionLineHeight = TextUnitUtils.spInt(45);
        // Zero tracking here and in the small, micro, overline, label and input groups.
        captionTracking = TextUnitUtils.sp(0f);
        smallStyle = captionStyle;
        smallWeight = captionWeight;
        smallSize = TextUnitUtils.sp(44.);
        smallLineHeight = TextUnitUtils.spInt(36);
        smallTracking = TextUnitUtils.sp(0f);
        microStyle = smallStyle;
        microWeight = smallWeight;
        microSize = TextUnitUtils.sp(40.);
        microLineHeight = TextUnitUtils.spInt(32);
        microTracking = TextUnitUtils.sp(0f);
        overlineStyle = microStyle;
        overlineWeight = microWeight;
        overlineSize = TextUnitUtils.sp(36.);
        overlineLineHeight = TextUnitUtils.spInt(28);
        overlineTracking = TextUnitUtils.sp(0f);
        labelStyle = overlineStyle;
        labelWeight = overlineWeight;
        labelSize = TextUnitUtils.sp(32.);
        labelLineHeight = TextUnitUtils.spInt(24);
        labelTracking = TextUnitUtils.sp(0f);
        // Restarts the weight chain from FontTokens.primaryFont; tab and chip copy it, and later
        // hint and error do too.
        buttonWeight = FontTokens.primaryFont;
        buttonStyle = labelStyle;
        // Button repeats the title group's 20 sp size and 14 sp line height, with 0.1 sp tracking.
        buttonSize = TextUnitUtils.sp(20.);
        buttonLineHeight = TextUnitUtils.spInt(14);
        buttonTracking = TextUnitUtils.sp(.1);
        tabStyle = buttonStyle;
        tabWeight = buttonWeight;
        tabSize = TextUnitUtils.sp(16.);
        tabLineHeight = TextUnitUtils.spInt(12);
        tabTracking = TextUnitUtils.sp(.5);
        chipStyle = tabStyle;
        chipWeight = tabWeight;
        chipSize = TextUnitUtils.sp(16.);
        // Chip matches tab except for its 11 sp line height.
        chipLineHeight = TextUnitUtils.spInt(11);
        chipTracking = TextUnitUtils.sp(.5);
        inputStyle = chipStyle;
        // Input takes its weight from the label group rather than from chip, so it stays
        // secondaryFont-based.
        inputWeight = labelWeight;
        inputSize = TextUnitUtils.sp(28.);
        inputLineHeight = TextUnitUtils.spInt(22);
        inputTracking = TextUnitUtils.sp(0f);
        hintStyle = inputStyle;
        // Hint copies the chip weight, so hint and error stay primaryFont-based.
        hintWeight = chipWeight;
        hintSize = TextUnitUtils.sp(24.);
        hintLineHeight = TextUnitUtils.spInt(16);
        hintTracking = TextUnitUtils.sp(.2);
        errorStyle = hintStyle;
        errorWeight = hintWeight;
        errorSize = TextUnitUtils.sp(20.);
        errorLineHeight = TextUnitUtils.spInt(14);
        errorTracking = TextUnitUtils.sp(.1);
    }
}
