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
}
