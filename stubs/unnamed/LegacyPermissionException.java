// Stand-in for the maker's old promo library (an R8 name; not in the tree): permissions of the library's older versions that the app still needs to request.
package unnamed;

public class LegacyPermissionException extends IntegrationException {
    public LegacyPermissionException(String value) {
        super("Add uses-permission for " + value);
    }
}
