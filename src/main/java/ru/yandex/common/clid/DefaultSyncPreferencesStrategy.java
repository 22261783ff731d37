/*
 * Holds one SharedPreferences per key in memory. On sync it copies the values of the file
 * registered under that key into the caller's own file. Both methods lock on the strategy, so a
 * register and a sync of the same key do not interleave.
 */
package ru.yandex.common.clid;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.stat.MetricaLogger;

/**
 * Keeps the registered preferences files by key. A sync of a registered key writes its values
 * into the file of the given name, so that every holder of the key reads the same values.
 */
public class DefaultSyncPreferencesStrategy implements SyncPreferencesStrategy {

    public final Application application;
    public final MetricaLogger metricaLogger;
    /**
     * A second register under the same key replaces the first file.
     */
    public final Map<String, SharedPreferences> registered = new HashMap<>();

    public DefaultSyncPreferencesStrategy(Application application, MetricaLogger metricaLogger) {
        this.application = application;
        this.metricaLogger = metricaLogger;
    }

    @Override
    public synchronized void register(String key, SharedPreferences preferences, CommonPreferences commonPreferences) {
        registered.put(key, preferences);
    }

    @Override
    public synchronized void sync(String key, String name, CommonPreferences commonPreferences) {
        SharedPreferences source = registered.get(key);
        // When nothing is registered, or the caller's own file is registered, the caller's file
        // becomes the key's source and nothing is copied. So the first file to sync a key becomes
        // its source.
        if (source == null || source == commonPreferences.sharedPreferences) {
            registered.put(key, commonPreferences.sharedPreferences);
            return;
        }
        SharedPreferences.Editor editor = commonPreferences.sharedPreferences.edit();
        // Values are written over the target's keys; target keys missing from the source stay.
        // Only Boolean, Integer, Long and String values are copied.
        for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            }
        }
        // apply writes to disk in the background without a result.
        editor.apply();
    }
}
