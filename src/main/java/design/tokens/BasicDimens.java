/*
 * Defines the base float constants 0 and 1 that other dimension classes copy.
 */
package design.tokens;

public abstract class BasicDimens {
    public static final float zeroValue;
    public static final float oneValue;

    static {
        float f = (float) 0;
        zeroValue = f;
        oneValue = (float) 1;
    }
}
