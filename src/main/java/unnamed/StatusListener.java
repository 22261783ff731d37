package unnamed;

/** Told by StatusHelper when it is time to check for a scheme update. */
public interface StatusListener {
    void onSchemeCheck();
}
