package query;

/**
 * Stand-in for the suggest SDK's client parameters of a suggest response (the SDK is not here):
 * a response carries it as is; the provider's parameters make one of the client's name and version.
 */
public class ClientParameters {
    public final String clientName;
    public final int version;

    public ClientParameters() {
        this(null, 0);
    }

    public ClientParameters(String clientName, int version) {
        this.clientName = clientName;
        this.version = version;
    }
}
