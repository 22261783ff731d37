package unnamed;

import android.content.Context;

/** Makes the older app-wide models (settings, scheme) on the application's context before the first screen reads them. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
        AppSettings.getInstance(context);
        SchemeManager.getInstance(context);
        AppConfig.getInstance().attach(context);
    }
}
