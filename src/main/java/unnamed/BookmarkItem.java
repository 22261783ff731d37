package unnamed;

import androidx.annotation.NonNull;

/** A bookmarked station of the older station lists, with the order it was given. */
public final class BookmarkItem {
    @NonNull
    private final Station station;
    private final int order;

    public BookmarkItem(@NonNull Station station, int order) {
        this.station = station;
        this.order = order;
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
