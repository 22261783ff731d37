// Stand-in for the suggest SDK's LogConfig (the maker's outside code; not served): the SDK's log switch: off
package logging;


public final class LogConfig {
    public static final Loggers logger = Loggers.DEFAULT;

    private LogConfig() {
    }
}
