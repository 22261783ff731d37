// Stand-in for the suggest SDK's AsyncIconTask (the maker's outside code; not served): icon requests run on an executor
package iconasync;


import java.util.concurrent.Executor;

import iconchain.IconRequestChain;

public class AsyncIconTask {
    public final IconRequestChain chain;
    public final int kind;
    public final Executor executor;

    public AsyncIconTask(IconRequestChain chain, int kind, Executor executor) {
        this.chain = chain;
        this.kind = kind;
        this.executor = executor;
    }
}
