package app.proto;

/** Stand-in for a metrics SDK message whose fields no file shows (see SkippedMessage). */
public final class ExtraInfo extends SkippedMessage {
}
