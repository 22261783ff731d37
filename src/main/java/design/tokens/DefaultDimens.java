package design.tokens;

public abstract class DefaultDimens {
    /**
     * Unit value, taken from {@link BasicDimens#oneValue}.
     */
    public static final float defaultOne;

    static {
        // Reading BasicDimens here initializes that class first if it has not been already.
        defaultOne = BasicDimens.oneValue;
    }
}
