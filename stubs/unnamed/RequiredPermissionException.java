// Stand-in for the maker's old promo library (an R8 name; not in the tree): a permission the library needs that the app does not request.
package unnamed;

public class RequiredPermissionException extends IntegrationException {
    public RequiredPermissionException(String value) {
        super("Add uses-permission " + value);
    }
}
