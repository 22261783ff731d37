package unnamed;

import androidx.annotation.NonNull;

/** A station whose name matches the text typed in the older station search. */
public final class StationSearchResult {
    @NonNull
    private final Station station;

    public StationSearchResult(@NonNull Station station) {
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
