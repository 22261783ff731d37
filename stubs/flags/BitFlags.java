// Stand-in for the suggest SDK's BitFlags (the maker's outside code; not served): bit flag checks
package flags;


public final class BitFlags {
    private BitFlags() {
    }

    public static boolean is(int value, int flag) {
        return (value & flag) == flag;
    }
}
