package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The older library's response parsers, by the provider name of the requests they answer. */
public final class RequestRegistry {
    private static final Map<String, Class<?>> PARSERS = new ConcurrentHashMap<>();

    private RequestRegistry() {
    }

    public static void register(String providerName, Class<?> parser) {
        PARSERS.put(providerName, parser);
    }
}
