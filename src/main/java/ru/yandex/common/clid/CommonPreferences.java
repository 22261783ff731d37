package ru.yandex.common.clid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * A named preferences file of the library, with the strategy that shares it with the other
 * applications that carry the library. registry is that strategy.
 */
public class CommonPreferences {

    public final Context context;
    public final String name;
    public final SyncPreferencesStrategy syncStrategy;
    public final SyncPreferencesStrategy registry;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;

    public CommonPreferences(Context context, String name, SyncPreferencesStrategy syncStrategy) {
        this.context = context;
        this.name = name;
        this.syncStrategy = syncStrategy;
        this.registry = syncStrategy;
        this.sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

    /** The older generation's store of this application alone (no sharing). */
    public CommonPreferences(Context context, String name) {
        this(context, name, SyncPreferencesStrategy.DEFAULT);
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    /** Hands this file to the sync strategy under [key], which shares it with the other applications. */
    public void update(String key) {
        syncStrategy.sync(key, name, this);
    }

    /** Deletes this application's preferences file [name]. */
    public static void deleteFiles(Context context, String name) {
        context.deleteSharedPreferences(name);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return new Editor();
    }

    /**
     * Stores every value of the bundle under its key, as another application sent its preferences;
     * values of other types than these preferences hold are skipped.
     */
    public void update(android.os.Bundle bundle) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
    }

    public Editor newEditor() {
        return new Editor();
    }

    /** Collects changes and writes them to the file on commit or apply. */
    public class Editor implements SharedPreferences.Editor {

        public final SharedPreferences.Editor editor = sharedPreferences.edit();

        @Override
        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            editor.putStringSet(key, values);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
