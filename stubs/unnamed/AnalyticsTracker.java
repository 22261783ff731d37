package unnamed;

/** Stand-in for the maker's old promo library's analytics tracker type (not in the tree); nothing calls it here. */
public interface AnalyticsTracker {
}
