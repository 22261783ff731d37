/*
 * Margin tokens copied from BasicDimens: edgeEnd is 1, while edgeStart and both alternates chain
 * back to 0.
 */
package design.tokens;

public abstract class MarginDimens {
    public static final float edgeStart;
    public static final float edgeStartAlt;
    public static final float edgeEnd;
    public static final float edgeEndAlt;

    static {
        float baseValue = BasicDimens.zeroValue;
        edgeStart = baseValue;
        edgeStartAlt = edgeStart;

        edgeEnd = BasicDimens.oneValue;

        edgeEndAlt = edgeStartAlt;
    }
}
