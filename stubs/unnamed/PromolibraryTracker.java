package unnamed;

/** Stand-in for the maker's old promo library's tracker (not in the tree); nothing calls it here. */
public final class PromolibraryTracker {
}
