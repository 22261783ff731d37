// Stand-in for the maker's old promo library (an R8 name; not in the tree): the promo service's build type in the manifest is not the library's.
package unnamed;

public class BuildTypeException extends IntegrationException {
    public BuildTypeException(String value) {
        super("Wrong promolib:BUILD_TYPE in the manifest: " + value);
    }
}
