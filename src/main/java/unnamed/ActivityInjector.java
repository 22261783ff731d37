package unnamed;

import android.app.Application;

import java.util.LinkedHashSet;

import ru.yandex.searchlib.BaseStandaloneSearchLibConfiguration;
import ru.yandex.searchlib.SearchLibImpl;
import ru.yandex.searchlib.SearchLibSuggestSrvProvider;
import ru.yandex.searchlib.search.PopupSearchUi;
import ru.yandex.searchlib.search.suggest.DefaultSuggestSdkProvider;
import ru.yandex.searchlib.speechengine.GoogleSpeechApiEngineProvider;
import ru.yandex.searchlib.speechengine.SpeechManager;
import ru.yandex.searchlib.voice.YandexVoiceEngineFactory;

/** Holds the older application's injector configuration, set once when the application starts. */
public final class ActivityInjector {
    private static Application application;
    private static InjectorConfig config;

    private ActivityInjector() {
    }

    /**
     * Starts the search library with the application: the older search screens' library and the
     * library's instance (the bar, its informers, the search popup and the deep links they open).
     */
    public static void init(Application app, InjectorConfig injectorConfig) {
        application = app;
        config = injectorConfig;
        SearchLib.init(app);
        final BaseStandaloneSearchLibConfiguration configuration = (BaseStandaloneSearchLibConfiguration) injectorConfig;
        Logger.debugEnabled = configuration.debug;
        if (configuration.popupSearchUi == null) {
            configuration.popupSearchUi = new PopupSearchUi(
                    new DefaultSuggestSdkProvider(app, new SearchLibSuggestSrvProvider("searchlib")), null);
        }
        if (configuration.voiceEngine == null) {
            final LinkedHashSet<Object> speechEngines = new LinkedHashSet<>();
            speechEngines.add(GoogleSpeechApiEngineProvider.getInstance());
            configuration.voiceEngine = new YandexVoiceEngineFactory().createEngine(new SpeechManager(speechEngines));
        }
        new SearchLibImpl(app, configuration, new RequestParams(app));
    }

    /** The reader of the informers' answers that the application configured (the plain one before). */
    public static JsonAdapterFactory getJsonAdapterFactory() {
        final JsonAdapterFactory factory = config instanceof BaseStandaloneSearchLibConfiguration
                ? ((BaseStandaloneSearchLibConfiguration) config).jsonAdapterFactory : null;
        return factory != null ? factory : new JsonAdapterFactory();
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
