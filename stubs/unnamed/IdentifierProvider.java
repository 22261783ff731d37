package unnamed;

/** Stand-in for the maker's old promo library's client identifiers provider type (not in the tree); nothing calls it here. */
public interface IdentifierProvider {
}
