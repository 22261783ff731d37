package unnamed;

/** Told by the older scheme view of the user's touches, in map and in view coordinates. */
public interface MapTouchListener {
    void onMapClick(float x, float y, float mapViewX, float mapViewY);

    /** A long press moves over the map; the station under it, or null. */
    void onStationHover(Station station, float mapViewX, float mapViewY);

    /** The long press was let go over the pin. */
    void onPinConfirmed();

    void onTouchReset();

    void onTouchRelease();
}
