/*
 * Card dimension tokens: every float token resolves to the 0 from BasicDimens except largeSpacing,
 * which is 1, and the int tokens are fixed radii, a spacing and an icon size.
 */
package design.tokens;

public abstract class CardDimens {
    public static final float defaultSpacing;
    public static final int smallRadius;
    public static final float largeSpacing;
    public static final float smallSpacing;
    public static final int mediumSpacing;
    public static final int mediumRadius;
    public static final int iconSize;
    public static final float mediumSpacingAlt;
    public static final float iconSpacing;

    static {
        float baseValue = BasicDimens.zeroValue;
        defaultSpacing = baseValue;
        smallRadius = 5;

        mediumRadius = 18;

        smallSpacing = baseValue;

        mediumSpacing = 18;

        // Chained copies: mediumSpacingAlt takes smallSpacing, and iconSpacing later takes
        // mediumSpacingAlt, so all three are 0.
        mediumSpacingAlt = smallSpacing;

        largeSpacing = BasicDimens.oneValue;

        iconSize = 10;

        iconSpacing = mediumSpacingAlt;
    }
}
