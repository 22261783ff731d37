// Stand-in for the suggest SDK's SdkEnvironment (the maker's outside code; not served): the SDK's environment: the request ids' suffix (the time)
package util;


public class SdkEnvironment {
    public static String requestIdSuffix() {
        return Long.toString(System.currentTimeMillis());
    }
}
