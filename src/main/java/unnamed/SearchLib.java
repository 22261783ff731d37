package unnamed;

import android.content.Context;

/** The older search library's instance: set up with the application, it gives the search address builder. */
public final class SearchLib {
    private static SearchLib instance;
    private final SearchUrlBuilder urlBuilder;

    private final Context context;

    private SearchLib(Context context) {
        this.context = context.getApplicationContext();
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

    /** The speech engine of the voice search: the platform's recognizer. */
    public static ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider getSpeechEngineProvider(Context context) {
        return ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider.getInstance();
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

    private static final SearchState searchState = new SearchState();
    private static final Analytics2 analytics = new Analytics2Extended();
    private static final CacheInfo cacheInfo = new CacheInfo();
    private AppSettings2 settings;
    private SearchComponents components;

    public static SearchState getSearchState() {
        return searchState;
    }

    public static Analytics2 getAnalytics() {
        return analytics;
    }

    public static CacheInfo getCacheInfo() {
        return cacheInfo;
    }

    /** The library's settings; throws until {@link #init} ran. */
    public static synchronized AppSettings2 getSettings() {
        final SearchLib lib = getInstance();
        if (lib.settings == null) {
            lib.settings = new AppSettings2(lib.context);
        }
        return lib.settings;
    }

    public static synchronized SearchComponents getComponents() {
        final SearchLib lib = getInstance();
        if (lib.components == null) {
            lib.components = new SearchComponents(lib.context, cacheInfo);
        }
        return lib.components;
    }

    public static void logException(Throwable error) {
        ErrorReporter.report(error);
    }

    /** The library here is a part of the app, not an app of its own. */
    public static boolean isStandalone() {
        return false;
    }

    /** A launch from the library's notification: reported. */
    public static void processNotificationIntent(android.content.Intent intent) {
        if (intent.getBooleanExtra("notification", false)) {
            analytics.reportNotificationOpened();
        }
    }

    /** The application's context; throws until {@link #init} ran. */
    public static Context getContext() {
        return getInstance().context;
    }

    public static RequestParams getRequestParams() {
        return new RequestParams(getContext());
    }

    /** The informers' switches (weather, jams), in the library's settings. */
    public static AppSettings2 getInformersSettings() {
        return getSettings();
    }
}
