// Stand-in for the suggest SDK's RequestExecutorFactory (the maker's outside code; not served): the maker of a request's executor
package requests;


public interface RequestExecutorFactory {
    RequestExecution create(Object requestContext);
}
