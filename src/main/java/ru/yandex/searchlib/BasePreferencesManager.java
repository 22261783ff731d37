package ru.yandex.searchlib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;

/**
 * The library's settings ("save-search-history", "search-for-apps", ...) in the "preferences"
 * file, each stored under its name prefixed with "__". Values read or written are kept in memory
 * (cachedValues, also called cache); callers lock on the manager.
 */
public class BasePreferencesManager {

    public final CommonPreferences preferences;
    public final Map<String, Object> cachedValues = new HashMap<>();
    public final Map<String, Object> cache = cachedValues;

    public BasePreferencesManager(Context context, SyncPreferencesStrategy syncStrategy) {
        preferences = new CommonPreferences(context, "preferences", syncStrategy);
    }

    /** A setting never stored reads as on. */
    public synchronized boolean getBoolean(String name) {
        String key = "__".concat(name);
        Object cached = cachedValues.get(key);
        if (cached instanceof Boolean) {
            return (Boolean) cached;
        }
        boolean value = preferences.getBoolean(key, true);
        cachedValues.put(key, value);
        return value;
    }

    public synchronized void putBoolean(String name, boolean value) {
        String key = "__".concat(name);
        cachedValues.put(key, value);
        preferences.newEditor().putBoolean(key, value).apply();
    }
}
