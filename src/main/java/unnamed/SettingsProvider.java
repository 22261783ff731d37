package unnamed;

/** The older bar's settings: the library's (SearchLib.getSettings; throws until SearchLib's init). */
public final class SettingsProvider {
    private SettingsProvider() {
    }

    public static InformerSettings getInformerSettings() {
        return SearchLib.getSettings();
    }
}
