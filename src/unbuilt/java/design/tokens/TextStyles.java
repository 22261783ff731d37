/*
 * Fifteen text field styles, each derived from DefaultTextStyle.defaultTextStyleValue by
 * overriding it with one group of TypographyTokens. Reading this class first initializes
 * DefaultTextStyle and TypographyTokens, whose final values are then fixed. Every call passes its
 * group's tokens in the order line height, weight, style, tracking and size, followed by two nulls
 * and the same trailing integer. A new style must keep that argument order.
 */
package design.tokens;

import text.TextFieldStyle;

public abstract class TextStyles {

    public static final TextFieldStyle headlineLargeStyle;

    public static final TextFieldStyle headlineMediumStyle;

    public static final TextFieldStyle headlineSmallStyle;

    public static final TextFieldStyle titleLargeStyle;

    public static final TextFieldStyle titleMediumStyle;

    public static final TextFieldStyle titleSmallStyle;

    public static final TextFieldStyle bodyLargeStyle;

    public static final TextFieldStyle bodyMediumStyle;

    public static final TextFieldStyle bodySmallStyle;

    public static final TextFieldStyle labelLargeStyle;

    public static final TextFieldStyle labelMediumStyle;

    public static final TextFieldStyle labelSmallStyle;

    public static final TextFieldStyle captionStyleSet;

    public static final TextFieldStyle overlineStyleSet;

    public static final TextFieldStyle microStyleSet;

    static {

        // From the largeTitle group: 24 sp size, 16 sp line height, 0.5 sp tracking.
        headlineLargeStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.largeTitleLineHeight,
                TypographyTokens.largeTitleWeight,
                TypographyTokens.largeTitleFont,
                TypographyTokens.largeTitleTracking,
                TypographyTokens.largeTitleSize,
                null, null,
                16645977
        );

        // From the title group: 20 sp size, 14 sp line height, 0.2 sp tracking.
        headlineMediumStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.titleLineHeight,
                TypographyTokens.titleWeight,
                TypographyTokens.titleFont,
                TypographyTokens.titleTracking,
                TypographyTokens.titleSize,
                null, null,
                16645977
        );

        // Uses the subtitle tokens: 16 sp size with a 12 sp line height and 0.4 sp tracking.
        headlineSmallStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.subtitleLineHeight,
                TypographyTokens.subtitleWeight,
                TypographyTokens.subtitleStyle,
                TypographyTokens.subtitleTracking,
                TypographyTokens.subtitleSize,
                null, null,
                16645977
        );

        // Uses the body tokens, the largest size here at 64 sp, with a 57 sp line height and
        // tracking negated to -0.2 sp.
        titleLargeStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.bodyLineHeight,
                TypographyTokens.bodyWeight,
                TypographyTokens.bodyStyle,
                TypographyTokens.bodyTracking,
                TypographyTokens.bodySize,
                null, null,
                16645977
        );

        // Uses the caption tokens: 52 sp size, 45 sp line height, zero tracking.
        titleMediumStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.captionLineHeight,
                TypographyTokens.captionWeight,
                TypographyTokens.captionStyle,
                TypographyTokens.captionTracking,
                TypographyTokens.captionSize,
                null, null,
                16645977
        );

        // Uses the small tokens: 44 sp size, 36 sp line height, zero tracking.
        titleSmallStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.smallLineHeight,
                TypographyTokens.smallWeight,
                TypographyTokens.smallStyle,
                TypographyTokens.smallTracking,
                TypographyTokens.smallSize,
                null, null,
                16645977
        );

        // Built from the micro group: 40 sp size, 32 sp line height, zero tracking.
        bodyLargeStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.microLineHeight,
                TypographyTokens.microWeight,
                TypographyTokens.microStyle,
                TypographyTokens.microTracking,
                TypographyTokens.microSize,
                null, null,
                16645977
        );

        // Built from the overline group: 36 sp size, 28 sp line height, zero tracking.
        bodyMediumStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.overlineLineHeight,
                TypographyTokens.overlineWeight,
                TypographyTokens.overlineStyle,
                TypographyTokens.overlineTracking,
                TypographyTokens.overlineSize,
                null, null,
                16645977
        );

        // Built from the label group: 32 sp size, 24 sp line height, zero tracking.
        bodySmallStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.labelLineHeight,
                TypographyTokens.labelWeight,
                TypographyTokens.labelStyle,
                TypographyTokens.labelTracking,
                TypographyTokens.labelSize,
                null, null,
                16645977
        );

        // From the button group, the first whose weight comes from FontTokens.primaryFont: 20 sp
        // size, 14 sp line height, 0.1 sp tracking.
        labelLargeStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.buttonLineHeight,
                TypographyTokens.buttonWeight,
                TypographyTokens.buttonStyle,
                TypographyTokens.buttonTracking,
                TypographyTokens.buttonSize,
                null, null,
                16645977
        );

        // From the tab group: 16 sp size, 12 sp line height, 0.5 sp tracking.
        labelMediumStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.tabLineHeight,
                TypographyTokens.tabWeight,
                TypographyTokens.tabStyle,
                TypographyTokens.tabTracking,
                TypographyTokens.tabSize,
                null, null,
                16645977
        );

        // From the chip group: 16 sp size with an 11 sp line height, one sp below the tab group,
        // and 0.5 sp tracking.
        labelSmallStyle = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.chipLineHeight,
                TypographyTokens.chipWeight,
                TypographyTokens.chipStyle,
                TypographyTokens.chipTracking,
                TypographyTokens.chipSize,
                null, null,
                16645977
        );

        // Takes the input group, whose weight goes back to the label group's: 28 sp size, 22 sp
        // line height, zero tracking.
        captionStyleSet = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.inputLineHeight,
                TypographyTokens.inputWeight,
                TypographyTokens.inputStyle,
                TypographyTokens.inputTracking,
                TypographyTokens.inputSize,
                null, null,
                16645977
        );

        // Takes the hint group, which shares the chip weight: 24 sp size, 16 sp line height, 0.2
        // sp tracking.
        overlineStyleSet = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.hintLineHeight,
                TypographyTokens.hintWeight,
                TypographyTokens.hintStyle,
                TypographyTokens.hintTracking,
                TypographyTokens.hintSize,
                null, null,
                16645977
        );

        // Takes the error group, which copies the hint weight: 20 sp size, 14 sp line height, 0.1
        // sp tracking.
        microStyleSet = TextFieldStyle.create(
                DefaultTextStyle.defaultTextStyleValue,
                TypographyTokens.errorLineHeight,
                TypographyTokens.errorWeight,
                TypographyTokens.errorStyle,
                TypographyTokens.errorTracking,
                TypographyTokens.errorSize,
                null, null,
                16645977
        );
    }
}
