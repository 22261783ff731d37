package ru.yandex.common.clid;

import android.content.SharedPreferences;

/**
 * Shares a preferences file with the other applications that carry the library. DEFAULT shares
 * nothing: the file stays this application's own.
 */
public interface SyncPreferencesStrategy {

    SyncPreferencesStrategy DEFAULT = new SyncPreferencesStrategy() {
        @Override
        public void register(String key, SharedPreferences preferences, CommonPreferences commonPreferences) {
        }

        @Override
        public void sync(String key, String name, CommonPreferences commonPreferences) {
        }
    };

    void register(String key, SharedPreferences preferences, CommonPreferences commonPreferences);

    void sync(String key, String name, CommonPreferences commonPreferences);
}
