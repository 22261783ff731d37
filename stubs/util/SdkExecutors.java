// Stand-in for the suggest SDK's SdkExecutors (the maker's outside code; not served): the SDK's background executor
package util;


import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SdkExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private SdkExecutors() {
    }
}
