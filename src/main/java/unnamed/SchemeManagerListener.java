package unnamed;

/** Told by the older scheme's SchemeManager when the From/To stations, the route or the scheme change. */
public interface SchemeManagerListener {
    void setFromStation(Station station);

    void setToStation(Station station);

    /** Both ends are set: the routes between them are to be found and shown. */
    void updateRoute();

    /** An end of a shown route was cleared: back to the search panel. */
    void resetSearch();

    /** An end changed while no route is shown. */
    void clearRoute();

    void onSchemeSwitched(boolean changed);
}
