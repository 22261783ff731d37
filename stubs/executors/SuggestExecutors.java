// Stand-in for the suggest SDK's SuggestExecutors (the maker's outside code; not served): the SDK's executors: icons load on one background thread
package executors;


import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SuggestExecutors {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private SuggestExecutors() {
    }
}
