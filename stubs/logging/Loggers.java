// Stand-in for the suggest SDK's Loggers (the maker's outside code; not served): the SDK's loggers: the default one is off
package logging;


public final class Loggers {
    public static final Loggers DEFAULT = new Loggers();

    public boolean isEnabled() {
        return false;
    }
}
