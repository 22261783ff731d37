package unnamed;

/** Whether a station of the older scheme lets a route start (source) or end (destination) there. */
public final class StationInfo {
    private final boolean sourceAllowed;
    private final boolean destinationAllowed;

    public StationInfo(boolean sourceAllowed, boolean destinationAllowed) {
        this.sourceAllowed = sourceAllowed;
        this.destinationAllowed = destinationAllowed;
    }

    public boolean isSourceAllowed() {
        return sourceAllowed;
    }

    public boolean isDestinationAllowed() {
        return destinationAllowed;
    }
}
