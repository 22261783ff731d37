package query;

/**
 * Stand-in for the suggest SDK's client parameters of a suggest response (the SDK is not here):
 * a response carries it as is; nothing in the tree reads it.
 */
public class ClientParameters {
}
