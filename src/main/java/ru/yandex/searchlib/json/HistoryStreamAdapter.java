/*
 * Reads a JSON array of history objects into HistoryItem instances, and uses readNullableString
 * for every field so that an explicit JSON null is accepted. Unknown keys are skipped, and an
 * entry without text or query aborts the whole read.
 */
package ru.yandex.searchlib.json;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;

import ru.yandex.searchlib.history.HistoryItem;

abstract class HistoryStreamAdapter {
    /**
     * Expects the reader at the start of an array and leaves it just past the matching end. An
     * empty array yields an empty list, not null.
     */
    public static ArrayList<HistoryItem> readItems(@NonNull final JsonReader reader) throws IOException, JsonException {
        reader.beginArray();
        final ArrayList<HistoryItem> items = new ArrayList<HistoryItem>();
        while (reader.peek() != JsonToken.END_ARRAY) {
            reader.beginObject();
            String text = null;
            String query = null;
            String url = null;
            while (reader.peek() != JsonToken.END_OBJECT) {
                switch (reader.nextName()) {
                    case "text":
                        text = readNullableString(reader);
                        break;
                    case "query":
                        query = readNullableString(reader);
                        break;
                    case "url":
                        url = readNullableString(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // url may stay null, but a missing or null text or query throws, and the items already
            // read are discarded.
            if (text == null || query == null) {
                throw new JsonException("text or query is null");
            }
            items.add(new HistoryItem(text, query, url));
        }
        reader.endArray();
        return items;
    }

    /**
     * JsonReader.nextString throws on a null token, so a null is consumed with nextNull and
     * returned as Java null.
     */
    @Nullable
    public static String readNullableString(final JsonReader reader) throws IOException {
        String string;
        if (reader.peek() != JsonToken.NULL) {
            string = reader.nextString();
        } else {
            reader.nextNull();
            string = null;
        }
        return string;
    }
}
