/*
 * Padding spacings of 28, 4, 16, 12 and 8, each built once through Spacings.of when the class
 * initializes.
 */
package design.tokens;

import spacing.Spacing;
import spacing.Spacings;

public abstract class PaddingTokens {
    public static final Spacing spacing28 = Spacings.of(28.0f);
    public static final Spacing spacing4 = Spacings.of(4.0f);
    public static final Spacing spacing16 = Spacings.of(16.0f);
    public static final Spacing spacing12 = Spacings.of(12.0f);
    public static final Spacing spacing8 = Spacings.of(8.0f);
}
