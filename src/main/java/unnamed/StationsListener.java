package unnamed;

/** Told by the older From/To views when a station is to be picked, or has been cleared. */
public interface StationsListener {
    void pickFromStation();

    void pickToStation();

    void onStationFromCleared();

    void onStationToCleared();
}
