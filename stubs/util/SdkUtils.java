// Stand-in for the suggest SDK's SdkUtils (the maker's outside code; not served): the SDK's set-up; nothing to set up here
package util;


public final class SdkUtils {
    private SdkUtils() {
    }

    public static void ensureInitialized() {
    }
}
