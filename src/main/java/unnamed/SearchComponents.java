/*
 * Builds and holds the search screen's suggestion cache, startup tasks and URI provider, one of
 * each per instance, for the screen to fetch.
 */
package unnamed;

import android.content.Context;

/** The older search library's parts that its screen takes. */
public class SearchComponents {
    private final SuggestCache suggestCache = new SuggestCache();
    private final StartupTasks startupTasks;
    private final UriProvider uriProvider;

    /**
     * Package-private: the cache info goes to the startup tasks and the context to the URI
     * provider.
     */
    SearchComponents(Context context, CacheInfo cacheInfo) {
        startupTasks = new StartupTasks(cacheInfo);
        uriProvider = new UriProvider(context);
    }

    public SuggestCache getSuggestCache() {
        return suggestCache;
    }

    public StartupTasks getStartupTasks() {
        return startupTasks;
    }

    public UriProvider getUriProvider() {
        return uriProvider;
    }
}
