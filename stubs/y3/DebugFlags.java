// Stand-in for the suggest SDK's debug switch (the maker's outside code; R8 left it as
// y3.DebugFlags): off unless a caller turns it on.
package y3;

public final class DebugFlags {
    public static volatile boolean enabled;

    private DebugFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
