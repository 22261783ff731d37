package unnamed;

import android.content.Context;

/** The older search library's instance: set up with the application, it gives the search address builder. */
public final class SearchLib {
    private static SearchLib instance;
    private final SearchUrlBuilder urlBuilder;

    private SearchLib(Context context) {
        urlBuilder = new SearchUrlBuilder(context);
    }

    public static synchronized void init(Context context) {
        instance = new SearchLib(context);
    }

    /** Throws until {@link #init} ran. */
    public static synchronized SearchLib getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SearchLib is not initialized");
        }
        return instance;
    }

    public SearchUrlBuilder getUrlBuilder() {
        return urlBuilder;
    }

    private static volatile boolean networkAvailable = true;

    /** Told by the connectivity receiver whether the device is online. */
    public static void onNetworkStateChanged(boolean available) {
        networkAvailable = available;
    }

    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }
}
