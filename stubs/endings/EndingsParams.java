// Stand-in for the suggest SDK's EndingsParams (the maker's outside code; not served): the query endings asked for (-1: the server's count)
package endings;


public class EndingsParams {
    public int count = -1;
    public Boolean fromPrefetch;
}
