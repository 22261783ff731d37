package app.proto;

/** Stand-in for a metrics SDK message whose fields no file shows (see SkippedMessage); the layout number its users give is kept. */
public final class Attribute extends SkippedMessage {
    /** The shared empty array that VariantMessage's default layout starts with. */
    public static volatile Attribute[] flags;

    public final int variant;

    public Attribute(int variant) {
        this.variant = variant;
    }
}
