package unnamed;

/** Told how an activity's deep link (a link to a city's scheme) went. */
public interface DeepLinkListener {
    void onDeepLinkStarted(String city);

    void onDeepLinkOpened(String city);

    void onDeepLinkFailed(String city);

    void onDeepLinkSkipped(String city);

    void onDeepLinkFinished(String city);
}
