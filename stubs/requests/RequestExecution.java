// Stand-in for the suggest SDK's RequestExecution (the maker's outside code; not served): a request's executor ({@code executor})
package requests;


public class RequestExecution {
    public final SourceExecutor executor;

    public RequestExecution(SourceExecutor executor) {
        this.executor = executor;
    }
}
