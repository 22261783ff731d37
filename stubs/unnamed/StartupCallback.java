package unnamed;

/** Stand-in for the maker's old analytics SDK's start-up callback type (not in the tree): told the start-up's result. */
public interface StartupCallback {
    void onResult(StartupResult result);
}
