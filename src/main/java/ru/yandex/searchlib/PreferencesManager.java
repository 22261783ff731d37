package ru.yandex.searchlib;

import android.app.Application;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;

/** The library's settings manager; commonPreferences is its file, shared by the sync strategy. */
public class PreferencesManager extends BasePreferencesManager {

    public final CommonPreferences commonPreferences;

    public PreferencesManager(Application application, SyncPreferencesStrategy syncStrategy) {
        super(application, syncStrategy);
        commonPreferences = preferences;
    }
}
