package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.InformersUpdater;

/**
 * A class provide access to different internal stuff of search library
 * for internal needs only
 */
public abstract class SearchLibInternal extends SearchLibInternalCommon {
    /**
     * Throws ClassCastException when the shared instance is not a SearchLibImpl.
     */
    public static InformersUpdater getInformersUpdater() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).informersUpdater;
    }

    /** The informers' data (trends among them) is in the old language: marks it so and fetches it again. */
    public static void onLocaleChanged() {
        getLocalPreferencesHelper().getMigratedPreferences().informersDataPreferences.setLocaleChanged(true);
        refreshInformers();
    }

    /** Whether the library's voice engine can take a query on this device. */
    public static boolean isVoiceAvailable(android.content.Context context) {
        return ((ru.yandex.searchlib.voice.BaseStandaloneVoiceEngine) SearchLibInternalCommon.getStandaloneVoiceEngine())
                .isVoiceEngineAvailable(context);
    }
}
