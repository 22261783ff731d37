package unnamed;

/** The older client's identity (its key, version and channel), as the scheme requests send it. */
public final class ClientConfig {
    private static String key;
    private static String version;
    private static String channel;

    private ClientConfig() {
    }

    public static synchronized void init(String clientKey, String clientVersion, String clientChannel) {
        key = clientKey;
        version = clientVersion;
        channel = clientChannel;
    }
}
