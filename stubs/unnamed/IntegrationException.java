// Stand-in for the maker's old promo library (an R8 name; not in the tree): a problem of the host
// app's manifest, found by IntegrationValidator; with the component it concerns, when given.
package unnamed;

public class IntegrationException extends RuntimeException {
    public IntegrationException(String message) {
        super(message);
    }

    public IntegrationException(String component, String message) {
        super(component + ": " + message);
    }
}
