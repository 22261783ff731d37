package unnamed;

/** Stand-in for the maker's old analytics SDK's start-up result (not in the tree): the client's uuid. */
public final class StartupResult {
    private final String uuid;

    public StartupResult(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
