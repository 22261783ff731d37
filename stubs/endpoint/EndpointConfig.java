// Stand-in for the suggest SDK's EndpointConfig (the maker's outside code; not served): the endings endpoint's settings; nothing is read from them here
package endpoint;

public class EndpointConfig {
}
