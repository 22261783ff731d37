// Stand-in for the suggest SDK's SuggestJsonAdapterFactory (the maker's outside code; not served): the answer's JSON adapters; nothing is read from them here
package json;

public class SuggestJsonAdapterFactory {
}
