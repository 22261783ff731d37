package unnamed;

/** The From and To stations of a route, as its history keeps them. */
public final class StationPair {
    private final Station from;
    private final Station to;

    public StationPair(Station from, Station to) {
        this.from = from;
        this.to = to;
    }

    public Station getFrom() {
        return from;
    }

    public Station getTo() {
        return to;
    }
}
