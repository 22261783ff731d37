package unnamed;

import android.app.Application;

/** Holds the older application's injector configuration, set once when the application starts. */
public final class ActivityInjector {
    private static Application application;
    private static InjectorConfig config;

    private ActivityInjector() {
    }

    public static void init(Application app, InjectorConfig injectorConfig) {
        application = app;
        config = injectorConfig;
    }

    /** The install referrer the store sent, once it has come (null before). */
    public static String referrer;

    /** Keeps the referrer of an install referrer broadcast. */
    public static void processReferrer(android.content.Intent intent) {
        referrer = intent.getStringExtra("referrer");
    }

    /** Injects an activity's dependencies; the activities that call it declare none, so it only needs the injector set up. */
    public static void inject(android.app.Activity activity) {
    }

    private static final ActivityInjector INSTANCE = new ActivityInjector();
    private final java.util.Map<Integer, WidgetState> widgets = new java.util.HashMap<>();

    public static ActivityInjector getInstance() {
        return INSTANCE;
    }

    /** Keeps the state of a placed widget, by its id. */
    public synchronized void inject(WidgetState state) throws InterruptedException {
        widgets.put(state.widgetId, state);
    }

    /** The handler whose {@link IntentHandler#load} opens the search screen. */
    public static IntentHandler getPreferences() {
        return getIntentHandler();
    }

    public static AppSettings2 getStateController() {
        return getSettings();
    }

    public static AppSettings2 getSettings() {
        return SearchLib.getSettings();
    }

    /** Opens a search intent's query ({@code query} extra) as the search's result page. */
    public static IntentHandler getIntentHandler() {
        return new IntentHandler() {
            @Override
            public void handleIntent(android.content.Intent intent) {
                final String query = intent == null ? null : intent.getStringExtra(android.app.SearchManager.QUERY);
                if (query == null || query.trim().isEmpty() || application == null) {
                    return;
                }
                try {
                    final String url = SearchLib.getInstance().getUrlBuilder().buildUrl(query.trim(), false, false, true);
                    application.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(url)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (InterruptedException e) {
                    SearchLib.logException(e);
                }
            }

            @Override
            public android.content.Intent load() {
                return new android.content.Intent(application, ru.yandex.searchlib.lamesearch.MainActivity.class)
                        .setData(ru.yandex.searchlib.lamesearch.MainActivity.startSearchUri);
            }
        };
    }
}
