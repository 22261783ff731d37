// Stand-in for the maker's old promo library (an R8 name; not in the tree): the app declares a permission of the library's older versions.
package unnamed;

public class DeclaredPermissionException extends IntegrationException {
    public DeclaredPermissionException(String value) {
        super("Remove the declared permission " + value);
    }
}
