package app.proto;

/** Stand-in for a metrics SDK message whose fields no file shows (see SkippedMessage); the layout number its users give is kept. */
public final class ExtraMessage extends SkippedMessage {
    public final int variant;

    public ExtraMessage(int variant) {
        this.variant = variant;
    }
}
