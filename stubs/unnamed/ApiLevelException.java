// Stand-in for the maker's old promo library (an R8 name; not in the tree): the promo service's API level in the manifest is not the library's.
package unnamed;

public class ApiLevelException extends IntegrationException {
    public ApiLevelException(String value) {
        super("Wrong promolib:API:LEVEL in the manifest: " + value);
    }
}
