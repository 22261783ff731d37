/*
 * Recovers search history from the JSON stored under the "__history" preference key. It reads the
 * manager's in-memory unsaved value first and falls back to stored preferences. Each stored entry
 * has a date in milliseconds, a nested JSON string and a class name. Entries of the two accepted
 * search item classes become HistoryRecord objects, with their text taken from the nested JSON's
 * "title" by extractTitle.
 */
package ru.yandex.searchlib.json;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;

import ru.yandex.searchlib.BasePreferencesManager;
import ru.yandex.searchlib.PreferencesManager;
import ru.yandex.searchlib.util.Utils;

public class MainActivityHistoryParser {
    @NonNull
    public final PreferencesManager preferencesManager;

    public MainActivityHistoryParser(@NonNull final PreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    @Nullable
    public final ArrayList<HistoryRecord> readHistory() {
        ArrayList<HistoryRecord> records = null;
        final BasePreferencesManager manager = preferencesManager;
        final String json;
        // Reads the cache and the preferences under the manager's monitor, and parses only after
        // the lock is released.
        synchronized (manager) {
            final String key = "__".concat("history");
            // Unsaved values are served from the in-memory cache first
            if (manager.cachedValues.containsKey(key)) {
                json = (String) manager.cachedValues.get(key);
            } else {
                json = manager.preferences.getString(key, null);
            }
        }
        // Both a missing value and an empty string end here with null, before any parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        final JsonReader reader = new JsonReader(new StringReader(json));
        try {
            new DateJsonAdapter();
            reader.beginArray();
            while (reader.peek() != JsonToken.END_ARRAY) {
                reader.beginObject();
                Date date = null;
                String json2 = null;
                String className = null;
                while (reader.peek() != JsonToken.END_OBJECT) {
                    switch (reader.nextName()) {
                        case "date":
                            date = new Date(reader.nextLong());
                            break;
                        case "json":
                            json2 = reader.nextString();
                            break;
                        case "className":
                            className = reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // An entry is kept only when it has a date, a nested json string and one of the
                // two listed class names; other entries are skipped silently. For example, date
                // 1000, json {"title":"cats"} and the suggest class name yield a record with text
                // cats.
                if (date != null
                        && json2 != null
                        && ("ru.yandex.searchlib.items.ExampleSearchItem".equals(className) || "ru.yandex.searchlib.items.SuggestSearchItem".equals(className))) {
                    final String text = extractTitle(json2);
                    // Entries whose nested JSON has no readable title are dropped.
                    if (text != null) {
                        if (records == null) {
                            records = new ArrayList<HistoryRecord>();
                        }
                        records.add(new HistoryRecord(date, text));
                    }
                }
            }
        } catch (final Exception ignore) {
        } finally {
            Utils.closeSilently(reader);
        }
        return records;
    }

    @Nullable
    public static String extractTitle(@NonNull final String jsonSrc) {
        if (jsonSrc.isEmpty()) {
            return null;
        }
        final JsonReader reader = new JsonReader(new StringReader(jsonSrc));
        try {
            reader.beginObject();
            while (reader.peek() != JsonToken.END_OBJECT) {
                final String name = reader.nextName();
                switch (name) {
                    case "title":
                        return reader.nextString();
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (final Exception ignore) {
        } finally {
            Utils.closeSilently(reader);
        }
        return null;
    }

    /**
     * Holds one history entry: its date and its title text.
     */
    public static class HistoryRecord {
        public final Date date;
        @NonNull
        public final String text;

        public HistoryRecord(final Date date, @NonNull final String text) {
            this.date = date;
            this.text = text;
        }
    }

    public static class DateJsonAdapter {
    }
}
