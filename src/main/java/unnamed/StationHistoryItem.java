package unnamed;

import androidx.annotation.NonNull;

/** A station of the older station history, as the search list shows it. */
public final class StationHistoryItem {
    @NonNull
    private final Station station;

    public StationHistoryItem(@NonNull Station station) {
        this.station = station;
    }

    @NonNull
    public Station getStation() {
        return station;
    }

    @Override
    public String toString() {
        return station.getName();
    }
}
