package design.tokens;

import L0.A_2;

/**
 * Aliases for two A_2 constants; TypographyTokens reads both.
 */
public abstract class FontTokens {
    public static final A_2 primaryFont;
    public static final A_2 secondaryFont;

    static {
        primaryFont = A_2.g;
        secondaryFont = A_2.f;
    }
}
