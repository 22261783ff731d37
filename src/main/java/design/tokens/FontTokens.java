package design.tokens;

import androidx.compose.ui.text.font.FontFamily;

/**
 * Aliases for two font family constants; TypographyTokens reads both (R8's A_2 is Compose's
 * FontFamily; both are its sans serif family, as Material 3's typeface tokens have them).
 */
public abstract class FontTokens {
    public static final FontFamily primaryFont;
    public static final FontFamily secondaryFont;

    static {
        primaryFont = FontFamily.Companion.getSansSerif();
        secondaryFont = FontFamily.Companion.getSansSerif();
    }
}
