package unnamed;

/** Told by the older scheme view and its pin which station is selected on the map. */
public interface MapListener {
    void onSelectionCleared();

    void onMapSelectionChanged(Station selection);

    /** The view is to show the whole selected route. */
    void fitToRoute();
}
