package app.proto;

/** Stand-in for a metrics SDK message whose fields no file shows (see SkippedMessage). */
public final class Item extends SkippedMessage {
    /** The shared empty array that VariantMessage's variant 1 starts with. */
    public static volatile Item[] enabled;
}
