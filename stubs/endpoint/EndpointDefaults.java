// Stand-in for the suggest SDK's EndpointDefaults (the maker's outside code; not served): the endpoints' default mode
package endpoint;


public final class EndpointDefaults {
    public static final int MODE = 0;

    private EndpointDefaults() {
    }
}
