/*
 * Static switches for the notification, weather and jams informers, each read or written straight
 * through SearchLib.getSettings, so every call throws IllegalStateException until SearchLib.init
 * has run, and the first call creates the settings object.
 */
package unnamed;

/** The older search library's bar switches, in its settings ({@link SearchLib#getSettings}). */
public final class SearchSettings {
    /**
     * Private, so the class is used only through its static methods.
     */
    private SearchSettings() {
    }

    public static boolean isNotificationEnabled() {
        return SearchLib.getSettings().isNotificationEnabled();
    }

    public static void setNotificationEnabled(boolean enabled) {
        SearchLib.getSettings().setNotificationEnabled(enabled);
    }

    public static boolean isWeatherEnabled() {
        return SearchLib.getSettings().isWeatherEnabled();
    }

    public static void setWeatherEnabled(boolean enabled) {
        SearchLib.getSettings().setWeatherEnabled(enabled);
    }

    public static boolean isJamsEnabled() {
        return SearchLib.getSettings().isJamsEnabled();
    }

    public static void setJamsEnabled(boolean enabled) {
        SearchLib.getSettings().setJamsEnabled(enabled);
    }
}
